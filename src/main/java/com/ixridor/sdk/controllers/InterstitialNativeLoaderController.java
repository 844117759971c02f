/*
 * Turns a loaded contract into a displayable interstitial container and opens it in AdActivity.
 * load builds a SingleInnerContainer for an AdServingEntity or a VideoInnerContainer for a
 * VASTRoot, and reports completion or failure to the Listener. show then hands the built container
 * to the application's ad service and starts AdActivity with the unique id, animation type and
 * dim-overlay flag. reset destroys whichever containers exist.
 */
package com.ixridor.sdk.controllers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.ixridor.adform_advertising_sdk.R;
import com.ixridor.sdk.activities.AdActivity;
import com.ixridor.sdk.activities.controllers.BaseActivityController;
import com.ixridor.sdk.containers.BaseInnerContainer;
import com.ixridor.sdk.containers.InnerParamListener;
import com.ixridor.sdk.containers.SingleInnerContainer;
import com.ixridor.sdk.containers.VideoInnerContainer;
import com.ixridor.sdk.entities.vast.VASTRoot;
import com.ixridor.sdk.interfaces.InnerLoaderListener;
import com.ixridor.sdk.network.entities.AdServingEntity;
import com.ixridor.sdk.network.entities.AdformEnum;
import com.ixridor.sdk.network.entities.ContractEntity;
import com.ixridor.sdk.network.entities.Dimen;
import com.ixridor.sdk.network.utils.CoreUtils;
import com.ixridor.sdk.utils.AdApplicationService;
import com.ixridor.sdk.utils.LogUtils;
import com.ixridor.sdk.utils.Utils;

/**
 * A controller for interstitial placement type.
 */
public class InterstitialNativeLoaderController {

	/**
	 * Bundle key for the presentation animation value, passed to AdActivity inside the WEB_EXTRA
	 * bundle.
	 */
	public static final String OUTPUT_ANIMATION_TYPE = "OUTPUT_ANIMATION_TYPE";

	// listener for callbacks
	private transient Listener listener;
	private transient InterstitialSettingsListener interstitialSettingsListener;

	private transient Context context;

	/**
	 * Sent to AdActivity as BUNDLE_ACTIVITY_UNIQUE_ID so the activity can be matched to this
	 * interstitial.
	 */
	private String uniqueId;

	private Dimen screenSize;

	private transient SingleInnerContainer innerContainer;
	private transient VideoInnerContainer videoInnerContainer;

	/**
	 * Defaults to FADE, and its getValue() result is what show sends to the activity.
	 */
	private AdformEnum.AnimationType presentationStyle = AdformEnum.AnimationType.FADE;

	/**
	 * Passed to the activity as DIM_OVERLAY_ENABLED and on by default.
	 */
	boolean dimOverlayEnabled = true;


	/**
	 * Listener interface for banner loading callbacks
	 */
	public interface Listener {
		/**
		 * Called when everything inside a inner container is loaded. Not necessary most
		 * successful outcome (there may be no creatives or creative contract error)
		 * 
		 * @param container
		 *            container
		 */
		void onBannerLoadFinish(BaseInnerContainer container);

		/**
		 * Called when something went wrong while loading an banner
		 * 
		 * @param message
		 *            description of the failure
		 */
		void onBannerLoadFail(String message);
	}
	
	public interface InterstitialSettingsListener {
		VideoSettings getVideoSettings();
	}

    /**
     * Creates a controller.
     * @param context context
     * @param uniqueId provide to match interstitial and activity
     * @param interstitialSettingsListener provides video settings for VAST content
     */
    public InterstitialNativeLoaderController(Context context, String uniqueId, InterstitialSettingsListener interstitialSettingsListener) {
		this.context = context;
		this.uniqueId = uniqueId;
		this.interstitialSettingsListener = interstitialSettingsListener;
	}

	public void show() {
		// The application context must implement AdApplicationService.ServiceListener, or this
		// cast throws ClassCastException.
		AdApplicationService.ServiceListener serviceListener = (AdApplicationService.ServiceListener) context
				.getApplicationContext();

		// The HTML container is handed over when it is set, and the video container only when
		// there is no HTML container.
		if(getInnerContainer() != null) {
			serviceListener.getAdService().setInnerContainer(getInnerContainer());
		} else if(getVideoInnerContainer() != null) {
			serviceListener.getAdService().setInnerContainer(getVideoInnerContainer());
		}

		final Bundle extra = new Bundle();
		extra.putInt(OUTPUT_ANIMATION_TYPE, presentationStyle.getValue());

		AdActivity.startActivity(context, new BaseActivityController.ActivityCreationInterface() {

			@Override
			public BaseActivityController.Type getControllerType() {
				// The activity controller type is VIDEO whenever a video container exists, and
				// INTERSTITIAL otherwise.
				if(getVideoInnerContainer() != null)
					return BaseActivityController.Type.VIDEO;
				else
					return BaseActivityController.Type.INTERSTITIAL;
			}

			@Override
			public Intent fillIntentData(Intent intent) {
				intent.putExtra("BUNDLE_ACTIVITY_UNIQUE_ID", uniqueId);
				intent.putExtra("WEB_EXTRA", extra);
				intent.putExtra("DIM_OVERLAY_ENABLED", dimOverlayEnabled);

				return intent;
			}
		});
	}

	/**
	 * Without a listener nothing is built, and a null contract is reported as a load failure.
	 */
	public void load(ContractEntity contractEntity) {
		if (listener == null)
			return;

		if (contractEntity == null) {
			listener.onBannerLoadFail("No ad serving entity provided");
			return;
		}

		if (contractEntity instanceof AdServingEntity) {
			AdServingEntity adServingEntity = (AdServingEntity) contractEntity;
			String content = AdServingEntity.getSource(adServingEntity);

			innerContainer = createInnerContainer();
			// Match-parent layout makes the HTML container fill the activity.
			ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			innerContainer.setLayoutParams(layoutParams);

			innerContainer.setImpressionUrl(AdServingEntity.getImpressionUrl(adServingEntity));

			// Completion arrives later through the container's InnerLoaderListener, not from this
			// call.
			innerContainer.showContent(content, true, false, false);
		} else if (contractEntity instanceof VASTRoot) {

			// The settings from the settings listener are changed only on the result of clone().
			// The close button is set to always show, and the video is sized to the cached screen
			// size.
			VideoSettings videoSettings = interstitialSettingsListener.getVideoSettings().clone();

			videoSettings.setCloseButtonShowBehavior(VideoSettings.CloseButtonShowBehavior.ALWAYS);
			videoSettings.setBannerSize(getScreenSize());

			videoInnerContainer = new VideoInnerContainer(context, innerListener, innerParamListener,
					AdformEnum.VideoPlayerSkinType.DEFAULT, AdformEnum.VideoPlayerType.AD_PLAYER, false);

			// The corner radius for the fullscreen controller is read from the
			// video_container_size dimension resource.
			float cornerRadius = context.getResources().getDimension(R.dimen.video_container_size);

			// The fullscreen controller reaches the video container through this listener, which
			// reads the field when it is called.
			FullscreenController fsController = new FullscreenController(context, new FullscreenController.Listener() {
				@Override
				public View getView() {
					return videoInnerContainer;
				}
			}, cornerRadius);
			videoInnerContainer.setFullscreenController(fsController);

			videoInnerContainer.showContent(videoSettings, (VASTRoot) contractEntity);
		}

	}

	/**
	 * The load-complete callback stores the container and reports finish to the Listener. The
	 * maximum and full-screen sizes both equal the cached screen size, and the placement is
	 * reported as interstitial.
	 */
	private SingleInnerContainer createInnerContainer() {
		return new SingleInnerContainer(context, new InnerLoaderListener() {
			@Override
			public void onReady(BaseInnerContainer container) {

			}

			@Override
			public void onLoadComplete(BaseInnerContainer container) {
				// container loaded. Not necessary most successful outcome (there may be
				// no creatives or creative contract error)
				innerContainer = (SingleInnerContainer) container;

				if (listener != null) {
					listener.onBannerLoadFinish(container);
				}
			}

			@Override
			public void onBannerNotMraid(BaseInnerContainer container) {
				LogUtils.e("Banner reported as not mraid!");
			}

			@Override
			public void onParamUpdate(BaseInnerContainer container) {

			}

			@Override
			public void onJSContentValidation(BaseInnerContainer container, boolean isWithinLimits) {

			}
		}, new InnerParamListener() {
			@Override
			public AdformEnum.State getState() {
				return AdformEnum.State.DEFAULT;
			}

			@Override
			public AdformEnum.PlacementType getPlacementType() {
				return AdformEnum.PlacementType.INTERSTITIAL;
			}

			@Override
			public void onVisibilityReport(boolean visible) {

			}

			@Override
			public Dimen getMaxSize() {
				return getScreenSize();
			}

			@Override
			public Dimen getFullScreenSize() {
				return getScreenSize();
			}

		});
	}

	/**
	 * Destroys both containers before dropping the references, so show finds neither container
	 * until load runs again.
	 */
	public void reset() {
		if (this.innerContainer != null)
			this.innerContainer.destroy();

		this.innerContainer = null;

		if (this.videoInnerContainer != null)
			this.videoInnerContainer.destroy();

		this.videoInnerContainer = null;
	}
	/**
	 * Reads the screen size on the first call and returns the same Dimen on every later call.
	 */
	public Dimen getScreenSize() {
		if (screenSize == null) {
			screenSize = Utils.pullScreenSize(context);
		}

		return screenSize;
	}

	public SingleInnerContainer getInnerContainer() {
		return innerContainer;
	}

	public String getUniqueId() {
		return uniqueId;
	}

	public VideoInnerContainer getVideoInnerContainer() {
		return videoInnerContainer;
	}

	/**
	 * Only load completion and failure are forwarded to the Listener. Playback, close and ready
	 * events are ignored here.
	 */
	VideoInnerContainer.InnerListener innerListener = new VideoInnerContainer.InnerListener() {

		@Override
		public void onCloseClick(BaseInnerContainer container) {
			// nothing to do here
		}


		@Override
		public void onPlaying() {
			// nothing to do here
		}

		@Override
		public void onPlaybackStart() {
			// nothing to do here
		}

		@Override
		public void onPlaybackComplete(boolean success) {
			// nothing to do here
		}

		@Override
		public void onPrepared() {
			// nothing to do here
		}

		@Override
		public void onLoadComplete(BaseInnerContainer container) {
			if (listener != null) {
				listener.onBannerLoadFinish(container);
			}
		}

		@Override
		public void onLoadFail(BaseInnerContainer baseInnerContainer, String message) {
			if (listener != null) {
				listener.onBannerLoadFail(message);
			}
		}

		@Override
		public void onReady(BaseInnerContainer baseInnerContainer) {
			// nothing to do here
		}

	};

	/**
	 * Used by the video container. Unlike the HTML path, its sizes are read fresh from
	 * CoreUtils.pullFullScreenSize on every call.
	 */
	InnerParamListener innerParamListener = new InnerParamListener() {
		@Override
		public AdformEnum.State getState() {
			return AdformEnum.State.DEFAULT;
		}


		@Override
		public AdformEnum.PlacementType getPlacementType() {
			return AdformEnum.PlacementType.INLINE;
		}


		@Override
		public void onVisibilityReport(boolean visible) {
			// empty
		}


		@Override
		public Dimen getMaxSize() {
			return CoreUtils.pullFullScreenSize(context);
		}


		@Override
		public Dimen getFullScreenSize() {
			return CoreUtils.pullFullScreenSize(context);
		}
	};

	public void setDimOverlayEnabled(boolean dimOverlayEnabled) {
		this.dimOverlayEnabled = dimOverlayEnabled;
	}

	/**
	 * Must be set before load, which returns silently while it is null.
	 */
	public void setListener(Listener listener) {
		this.listener = listener;
	}

	public void setPresentationStyle(AdformEnum.AnimationType presentationStyle) {
		this.presentationStyle = presentationStyle;
	}

	public void setUniqueId(String uniqueId) {
		this.uniqueId = uniqueId;
	}

}
