/*
 * Embeds a content video player and a VAST ad player in a host ViewGroup and inserts pre-roll,
 * mid-roll and post-roll ads around content playback. Content comes either from an internal
 * VideoInnerContainer built from a URL (Builder) or from an external player reached through
 * ContentPlayback (ExternalBuilder). A roll trigger calls tryToShowAd. The trigger is playback
 * start, a PlayTimeChecker mid-roll callback or playback completion. tryToShowAd shows a held ad
 * of the same roll or marks WAITING_FOR_AD and loads one, and when the ad ends or fails,
 * resumeContentPlayer tears down the ad player and resumes content. The host must forward
 * onResume, onPause, onDestroy and the save and restore state calls, which carry players across
 * recreation through RetainController.
 */
package com.ixridor.sdk.pub;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.ixridor.sdk.containers.BaseInnerContainer;
import com.ixridor.sdk.containers.InnerParamListener;
import com.ixridor.sdk.containers.VideoInnerContainer;
import com.ixridor.sdk.controllers.FullscreenController;
import com.ixridor.sdk.controllers.RetainController;
import com.ixridor.sdk.controllers.SurfaceController;
import com.ixridor.sdk.controllers.VideoPlayerLoaderController;
import com.ixridor.sdk.controllers.VideoSettings;
import com.ixridor.sdk.entities.CuePoint;
import com.ixridor.sdk.entities.vast.VASTMidRollSchedule;
import com.ixridor.sdk.entities.vast.VASTRoot;
import com.ixridor.sdk.network.entities.AdformEnum;
import com.ixridor.sdk.network.entities.Dimen;
import com.ixridor.sdk.network.utils.CoreUtils;
import com.ixridor.sdk.utils.LogUtils;
import com.ixridor.sdk.utils.PlayTimeChecker;
import com.ixridor.sdk.utils.Utils;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * VideoPlayer has 2 options for video playback:
 * <ul>
 * <li>Internal - player prepares Media player and plays content itself.</li>
 * <li>External - player works with already initialized Media player when playing content and for it to play VAST ads,
 * it needs to be synchronized with that external Media player. Therefore requires a listener to receive events about
 * playback state through {@link ContentPlayback}</li>
 * </ul>
 **/

public class VideoPlayer implements PlayerEvents, SurfaceController.MandatoryViewEvents {

	/**
	 * Side of the square centred spinner in dp, converted to pixels with the screen density in
	 * init.
	 */
	private static final int PROGRESS_BAR_SIZE = 45;
	/**
	 * Bundle keys used by onSaveInstanceState and read back by onRestoreInstanceState; each must
	 * differ from the others or one saved value would overwrite another.
	 */
	private static final String ADFORM_SCHEDULE = "adform_schedule";
	private static final String ADFORM_CUE_POINTS = "adform_cue_points";
	private static final String ADFORM_SDK_LOADED_AD = "adform_loaded_ad";
	private static final String ADFORM_SDK_SHOW_PREROLL = "adform_show_preroll";
	private static final String ADFORM_SDK_SHOW_POSTROLL = "adform_show_postroll";
	private static final String ADFORM_IS_FULLSCREEN = "adform_is_fullscreen";
	private static final String ADFORM_AD_RETAIN_CONTROLLER = "adform_content_retain_controller";
	private static final String ADFORM_CONTENT_RETAIN_CONTROLLER = "adform_ad_retain_controller";
	private static final String ADFORM_PLAYER_STATE = "adform_player_state";
	private static final String ADFORM_ACTIVE_ROLL = "adform_active_roll";
	/**
	 * Tags let init find and remove views a previous VideoPlayer left in the same container.
	 */
	private static final String TAG_PLAYERS_CONTAINER = "players_container";
	private static final String TAG_PROGRESS_BAR = "progress_bar";

	private final Context context;
	private final ViewGroup container;
	private final int preRollMasterTag;
	private final int midRollMasterTag;
	private final int postRollMasterTag;
	/**
	 * Stays null in external mode, where content is not played by this class.
	 */
	private String videoUrl;
	/**
	 * Holds the player views: the ad player at index 0 and the content player at index 1, so in
	 * this FrameLayout content draws on top until an ad starts and the content view is taken out.
	 */
	private FrameLayout playersContainer;
	/**
	 * Rebuilt on the container's first layout, because the banner size is read from the
	 * container's width and height, which are zero before layout.
	 */
	private VideoSettings contentVideoSettings;
	private VideoSettings adVideoSettings;

	private VideoInnerContainer contentPlayer;
	private VideoInnerContainer adPlayer;

	/**
	 * Only loads the mid-roll schedule; ads of every roll go through videoPlayerLoaderController,
	 * so a schedule load never makes loadAd see the ad loader as busy.
	 */
	private VideoPlayerLoaderController scheduleController;
	private VideoPlayerLoaderController videoPlayerLoaderController;
	private FullscreenController fullscreenController;
	/**
	 * The single ad loaded but not yet shown, paired with the roll it was loaded for. While
	 * non-null, loadAd starts no new load. It is cleared when an ad ends, on reset, when another
	 * roll is requested, or when midRollShowControl declines a mid-roll.
	 */
	private AbstractMap.SimpleEntry<RollType, VASTRoot> loadedAd;

	private VASTMidRollSchedule schedule;

	private AdformEnum.VideoPlayerSkinType skinType;
	private ProgressBar progressBar;

	/**
	 * Each of these rolls is requested at most once per video: the flag goes false as soon as it
	 * is requested, and reset sets both true again.
	 */
	private boolean showPreRoll = true;
	private boolean showPostRoll = true;

	/**
	 * Roll most recently requested; resumeContentPlayer reads it so content is not restarted after
	 * a post-roll.
	 */
	private RollType activeRoll;
	private LinkedList<CuePoint> cuePoints;

	/**
	 * In WAITING_FOR_AD a load result is shown at once, or content resumes on failure; in any
	 * other state a load only hides the spinner and the ad is kept for later.
	 */
	private PlayerState playerState = PlayerState.INITIAL;

	private PlayTimeChecker playTimeChecker;
	/**
	 * Set by playContent when no content player exists yet, then consumed and cleared by the next
	 * onResume.
	 */
	private boolean forcePlayContent = false;
	/**
	 * Used only for the delayed pause of the external player; onDestroy clears its pending posts.
	 */
	private Handler mHandler;
	/**
	 * Non-null only in external mode; many methods branch on it to choose internal or external
	 * handling.
	 */
	private ContentPlayback contentPlayback;
	/**
	 * True from the ad player's playback start to its completion; showAd and the three show*RollAd
	 * methods return early while it is set.
	 */
	private boolean showingAd = false;

	/**
	 * Carry the player views across recreation: filled in onSaveInstanceState, read in onResume.
	 */
	private RetainController adRetainController;
	private RetainController contentRetainController;

	/**
	 * Passed to PlayTimeChecker through isPreloadAds and also makes onResume start loading the
	 * pre-roll early.
	 */
	private final boolean preloadAds;
	private final MidRollShowControl midRollShowControl;
	private ContentPlayerPreparedListener contentPlayerPreparedListener;
	private boolean isFullscreen;

	/**
	 * Every loaded ad is stored in loadedAd first, so a later tryToShowAd for the same roll can
	 * use it without loading again.
	 */
	private final VideoPlayerLoaderController.LoadListener loadListener = new VideoPlayerLoaderController.LoadListener() {
		@Override
		public void onVASTLoadSuccess(RollType rollType, VASTRoot vastRoot) {
			loadedAd = new AbstractMap.SimpleEntry<>(rollType, vastRoot);
			if (playerState == PlayerState.WAITING_FOR_AD) {
				showAd(vastRoot);
			} else {
				hideProgress();
			}
		}

		@Override
		public void onLoadFail(String errorMessage) {
			// A failed load while waiting resumes content as if the ad had finished; the roll is
			// not retried, because its show flag was already cleared.
			if (playerState == PlayerState.WAITING_FOR_AD) {
				resumeContentPlayer(true);
			} else {
				hideProgress();
			}
		}
	};

	/**
	 * Supplies playersContainer as the view the fullscreen controller works on, so ad and content
	 * players are handled together.
	 */
	private final FullscreenController.Listener fullscreenListener = new FullscreenController.Listener() {
		@Override
		public View getView() {
			return playersContainer;
		}
	};

	/**
	 * Internal-mode content events: playback start goes through showPreRollAd, which either starts
	 * a pre-roll or resumes content, and completion goes to the post-roll.
	 */
	private final VideoInnerContainer.InnerListener contentInnerListener = new VideoInnerContainer.InnerListener() {

		@Override
		public void onPlaybackStart() {
			showPreRollAd();
		}

		@Override
		public void onPlaybackComplete(boolean needsMoreAds) {
			showPostRollAd();
		}

		@Override
		public void onPrepared() {
			if (contentPlayerPreparedListener != null) {
				contentPlayerPreparedListener.onPrepared();
			}
			// The spinner stays while an ad load is in flight, because it also stands for the
			// pending ad.
			if (!videoPlayerLoaderController.isLoading()) {
				hideProgress();
			}
		}

		@Override
		public void onPlaying() {
			if (!videoPlayerLoaderController.isLoading()) {
				hideProgress();
			}
		}

		@Override
		public void onReady(BaseInnerContainer innerContainer) {

		}

		@Override
		public void onLoadComplete(BaseInnerContainer innerContainer) {

		}

		@Override
		public void onLoadFail(BaseInnerContainer innerContainer, String errorMessage) {

		}

		@Override
		public void onCloseClick(BaseInnerContainer innerContainer) {

		}
	};
	/**
	 * Ad player events drive the return to content; only start, completion and playing are acted
	 * on.
	 */
	private final VideoInnerContainer.InnerListener adInnerListener = new VideoInnerContainer.InnerListener() {
		@Override
		public void onReady(BaseInnerContainer innerContainer) {

		}

		@Override
		public void onLoadComplete(BaseInnerContainer innerContainer) {

		}

		@Override
		public void onLoadFail(BaseInnerContainer innerContainer, String errorMessage) {

		}

		@Override
		public void onPlaybackStart() {
			LogUtils.d("onPlaybackStart");
			// The frozen content view is taken out so the ad is visible; resumeContentPlayer adds
			// it back.
			showingAd = true;
			if (contentPlayer != null) {
				playersContainer.removeView(contentPlayer);
			}
		}

		@Override
		public void onPlaybackComplete(boolean needsMoreAds) {
			LogUtils.d("onPlaybackComplete");
			// showingAd and playerState are cleared before resuming, so later rolls can be shown;
			// resumeContentPlayer also drops loadedAd through destroyAdPlayer(true).
			showingAd = false;
			playerState = PlayerState.INITIAL;
			resumeContentPlayer(true);
		}

		@Override
		public void onCloseClick(BaseInnerContainer innerContainer) {

		}

		@Override
		public void onPrepared() {

		}

		@Override
		public void onPlaying() {
			hideProgress();
		}
	};

	/**
	 * Gives both players a fixed state and placement type, and reports the screen size as both the
	 * maximum and the fullscreen size.
	 */
	private final InnerParamListener innerParamListener = new InnerParamListener() {
		@Override
		public AdformEnum.State getState() {
			return AdformEnum.State.DEFAULT;
		}

		@Override
		public AdformEnum.PlacementType getPlacementType() {
			return AdformEnum.PlacementType.VIDEO;
		}

		@Override
		public Dimen getMaxSize() {
			return Utils.pullScreenSize(context);
		}

		@Override
		public Dimen getFullScreenSize() {
			return Utils.pullScreenSize(context);
		}

		@Override
		public void onVisibilityReport(boolean isVisible) {

		}
	};

	/**
	 * External-mode constructor: no URL, skin or content player; contentPlayback supplies position
	 * and duration and receives pause and play calls, and skinType stays null for the ad player.
	 */
	private VideoPlayer(Context context, ViewGroup container, int preRollMasterTag, int midRollMasterTag, int postRollMasterTag, boolean preloadAds, ContentPlayback contentPlayback, LinkedList<CuePoint> cuePoints, MidRollShowControl midRollShowControl) {
		this.context = context;
		this.container = container;
		this.preRollMasterTag = preRollMasterTag;
		this.midRollMasterTag = midRollMasterTag;
		this.postRollMasterTag = postRollMasterTag;
		this.preloadAds = preloadAds;
		this.contentPlayback = contentPlayback;
		this.cuePoints = cuePoints;
		this.midRollShowControl = midRollShowControl;
		init();
	}

	/**
	 * Internal-mode constructor: the content player is built from videoUrl and skinType on the
	 * first onResume.
	 */
	private VideoPlayer(Context context, ViewGroup container, String videoUrl, AdformEnum.VideoPlayerSkinType skinType, int preRollMasterTag, int midRollMasterTag, int postRollMasterTag, boolean preloadAds, ContentPlayerPreparedListener contentPlayerPreparedListener, LinkedList<CuePoint> cuePoints, MidRollShowControl midRollShowControl) {
		this.context = context;
		this.videoUrl = videoUrl;
		this.container = container;
		this.skinType = skinType;
		this.preRollMasterTag = preRollMasterTag;
		this.midRollMasterTag = midRollMasterTag;
		this.postRollMasterTag = postRollMasterTag;
		this.preloadAds = preloadAds;
		this.contentPlayerPreparedListener = contentPlayerPreparedListener;
		this.cuePoints = cuePoints;
		this.midRollShowControl = midRollShowControl;
		init();
	}

	/**
	 * Runs from both constructors. The load listener is set before any load can start, and the
	 * views are added to the container here, so construction needs the container to be
	 * attached-ready on the calling thread.
	 */
	private void init() {

		adRetainController = new RetainController();
		contentRetainController = new RetainController();

		mHandler = new Handler();

		playTimeChecker = new PlayTimeChecker();
		playTimeChecker.setDataListener(new PlayTimeChecker.DataListener() {
			@Override
			public VASTMidRollSchedule getSchedule() {
				return schedule;
			}

			@Override
			public LinkedList<CuePoint> getCuePoints() {
				return cuePoints;
			}

			// Prefers the internal player's media controller, then the external playback; -1 means
			// neither can report a position yet.
			@Override
			public long getCurrentTimePosition() {
				if (contentPlayer != null && contentPlayer.getMediaPlayerController() != null) {
					return contentPlayer.getMediaPlayerController().getCurrentTimePosition();
				} else if (contentPlayback != null) {
					return contentPlayback.getCurrentTimePosition();
				}
				return -1;
			}

			@Override
			public long getContentDuration() {
				if (contentPlayer != null && contentPlayer.getMediaPlayerController() != null) {
					return contentPlayer.getMediaPlayerController().getDuration();
				} else if (contentPlayback != null) {
					return contentPlayback.getContentDuration();
				}
				return -1;
			}

			@Override
			public boolean isPreloadAds() {
				return preloadAds;
			}
		});
		// Shows the mid-roll 50 ms later through playersContainer. midRollShowControl is consulted
		// only at that moment, and when it declines, the held ad is dropped so a later cue can
		// load a fresh one.
		playTimeChecker.setRollPlayListener(new PlayTimeChecker.RollPlayListener() {
			@Override
			public void playMidRoll() {
				postDelayed(new Runnable() {
					@Override
					public void run() {
						if (midRollShowControl.showMidRoll()) {
							showMidRollAd();
						} else {
							loadedAd = null;
						}
					}
				}, 50);
			}

			// Mid-rolls are always requested; pre- and post-rolls only while their flag is still
			// set. loadAd further ignores unset (-1) tags and requests made while a load runs or
			// an ad is held.
			@Override
			public void preloadAd(RollType rollType) {
				if (rollType == RollType.MIDROLL) {
					loadAd(midRollMasterTag, RollType.MIDROLL);
				} else if (rollType == RollType.POSTROLL && showPostRoll) {
					loadAd(postRollMasterTag, RollType.POSTROLL);
				} else if (rollType == RollType.PREROLL && showPreRoll) {
					loadAd(preRollMasterTag, RollType.PREROLL);
				}
			}
		});

		videoPlayerLoaderController = new VideoPlayerLoaderController(context);
		videoPlayerLoaderController.setLoadListener(loadListener);

		scheduleController = new VideoPlayerLoaderController(context);

		fullscreenController = new FullscreenController(context, fullscreenListener, 0);

		playersContainer = new FrameLayout(context);
		playersContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		playersContainer.setTag(TAG_PLAYERS_CONTAINER);

		// Removing earlier views by tag keeps a container reused by a new VideoPlayer, for example
		// after the screen is recreated, from holding two player frames and two spinners.
		removeViewByTag(container, TAG_PLAYERS_CONTAINER);
		removeViewByTag(container, TAG_PROGRESS_BAR);

		// The players frame is added before the spinner so the spinner draws on top of both
		// players.
		container.addView(playersContainer);

		int squareDim = CoreUtils.dpToPx(PROGRESS_BAR_SIZE, context.getResources().getDisplayMetrics().density);
		FrameLayout.LayoutParams layoutParamsProgressBar = new FrameLayout.LayoutParams(squareDim, squareDim);
		layoutParamsProgressBar.gravity = Gravity.CENTER;

		progressBar = new ProgressBar(context);
		progressBar.setTag(TAG_PROGRESS_BAR);
		progressBar.setLayoutParams(layoutParamsProgressBar);
		progressBar.setIndeterminate(true);
		progressBar.setVisibility(View.GONE);

		container.addView(progressBar);

		// One-shot listener: the first layout gives the container its real size, so both settings
		// are rebuilt and pushed to existing players, then the listener removes itself so later
		// layouts change nothing.
		container.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
			@Override
			public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
				contentVideoSettings = prepareVideoSettings(AdformEnum.VideoPlayerType.CONTENT_PLAYER);
				adVideoSettings = prepareVideoSettings(AdformEnum.VideoPlayerType.AD_PLAYER);

				if (contentPlayer != null) {
					contentPlayer.setVideoSettings(contentVideoSettings);
				}
				if (adPlayer != null) {
					adPlayer.setVideoSettings(adVideoSettings);
				}

				container.removeOnLayoutChangeListener(this);
			}
		});
	}

	/**
	 * Fetches the mid-roll schedule with the mid-roll tag; PlayTimeChecker reads the result
	 * through getSchedule. On failure schedule stays null, so the next onResume tries again.
	 */
	private void loadSchedule() {
		scheduleController.setLoadingTag(midRollMasterTag);
		scheduleController.setLoadListener(new VideoPlayerLoaderController.LoadListener() {
			@Override
			public void onVASTLoadSuccess(RollType rollType, VASTRoot vastRoot) {
				schedule = Utils.pullSchedule(vastRoot);
			}

			@Override
			public void onLoadFail(String errorMessage) {
				LogUtils.e("Error when loading midroll schedule:" + errorMessage);
			}
		});

		scheduleController.load();
	}

	/**
	 * Fresh ad player placed at index 0, below the content player.
	 */
	private void iniAdPlayer() {
		preCreateAdPlayer();
		addPlayerToView(adPlayer, 0);
	}

	/**
	 * Steps run in this order: load the URL with settings, attach the surface, init the player,
	 * update params; then the view goes to index 1 above the ad player. The settings use the
	 * container's current size, which the layout listener replaces if it was still zero.
	 */
	private void initContentPlayer() {

		contentPlayer = new VideoInnerContainer(context, contentInnerListener, innerParamListener, skinType, AdformEnum.VideoPlayerType.CONTENT_PLAYER, true);
		contentPlayer.setFullscreenController(fullscreenController);

		VideoSettings videoSettings = prepareVideoSettings(AdformEnum.VideoPlayerType.CONTENT_PLAYER);

		contentPlayer.showVideo(videoSettings, videoUrl);
		contentPlayer.attachSurface();
		contentPlayer.initPlayer();
		contentPlayer.updateParams();

		addPlayerToView(contentPlayer, 1);
	}

	@SuppressWarnings("unused")
	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;

		if (contentPlayer != null) {
			VideoSettings videoSettings = prepareVideoSettings(AdformEnum.VideoPlayerType.CONTENT_PLAYER);
			contentPlayer.showVideo(videoSettings, videoUrl);
		}

		reset();
	}

	@SuppressWarnings("unused")
	public void addCuePoint(CuePoint cuePoint) {
		LinkedList<CuePoint> clonedCuePoints = new LinkedList<>(cuePoints);
		clonedCuePoints.add(cuePoint);
		checkCuePoints(clonedCuePoints);
		if (cuePoints != null) {
			cuePoints.add(cuePoint);
		}
	}

	/**
	 * Restarts the roll cycle for a new video; the schedule and cue points are kept.
	 */
	private void reset() {
		showPreRoll = true;
		showPostRoll = true;
		activeRoll = null;
		loadedAd = null;
		playerState = PlayerState.INITIAL;
	}

	/**
	 * Keeps at most one ad load in flight and one ad held; a tag of -1 means the roll is not
	 * configured. A request failing any test is dropped silently: while a preloaded mid-roll is
	 * held, a pre-roll request does nothing.
	 */
	private void loadAd(int masterTag, RollType rolLType) {
		if (!videoPlayerLoaderController.isLoading() && loadedAd == null && masterTag != -1) {
			videoPlayerLoaderController.setLoadingTag(masterTag);
			videoPlayerLoaderController.setRollType(rolLType);
			videoPlayerLoaderController.load();
		}
	}

	/**
	 * Builds a new ad player without adding it to the view; callers either call it when adPlayer
	 * is null or destroy the previous player first.
	 */
	private void preCreateAdPlayer() {
		adPlayer = new VideoInnerContainer(context, adInnerListener, innerParamListener, skinType, AdformEnum.VideoPlayerType.AD_PLAYER, true);
		adPlayer.setFullscreenController(fullscreenController);
		adPlayer.onResume();
	}

	/**
	 * An index of -1 appends the view, placing it on top of the others.
	 */
	private void addPlayerToView(VideoInnerContainer playerToAdd, int index) {
		if (index == -1) {
			playersContainer.addView(playerToAdd);
		} else {
			playersContainer.addView(playerToAdd, index);
		}
	}

	private void showVAST(VideoInnerContainer player, VideoSettings videoSettings, VASTRoot vastRoot) {
		player.showContent(videoSettings, vastRoot);
		player.initPlayer();
	}

	/**
	 * Clearing the retained reference keeps the next onResume from restoring a destroyed player.
	 * With reset true, the held ad is also dropped and the state returns to INITIAL.
	 */
	private void destroyAdPlayer(boolean reset) {
		if (adPlayer != null) {
			playersContainer.removeView(adPlayer);
		}
		if (adPlayer != null) {
			adPlayer.destroy();
		}
		adRetainController.setInnerContainer(null);
		adPlayer = null;

		if (reset) {
			loadedAd = null;
			playerState = PlayerState.INITIAL;
		}
	}

	/**
	 * Returns while another ad plays. A detached ad player is appended on top. In external mode
	 * the ad enters fullscreen when the external player is fullscreen and the controller is not,
	 * and the state becomes SHOWING_AD only after play is called.
	 */
	private void showAd(VASTRoot vastRoot) {
		if (showingAd) {
			return;
		}

		pauseExternalPlayer();

		if (adVideoSettings == null) {
			adVideoSettings = prepareVideoSettings(AdformEnum.VideoPlayerType.AD_PLAYER);
		}

		if (adPlayer == null) {
			preCreateAdPlayer();
		}
		if (adPlayer.getParent() == null) {
			addPlayerToView(adPlayer, -1);
		}
		if (contentPlayback != null) {
			if (contentPlayback.isFullscreen() && !fullscreenController.isFullscreen()) {
				adPlayer.toggleFullscreen();
			}
		}

		showVAST(adPlayer, adVideoSettings, vastRoot);
		adPlayer.play();

		playerState = PlayerState.SHOWING_AD;
	}

	/**
	 * Only has an effect in internal mode once the media controller exists.
	 */
	private void freezeContentPlayer() {
		if (contentPlayer != null && contentPlayer.getMediaPlayerController() != null) {
			contentPlayer.getMediaPlayerController().freeze();
		}
	}

	/**
	 * Order matters: loaders resume, the frame is cleared, the ad player then the content player
	 * are restored or rebuilt, both resume, progress checking starts, then the pre-roll preload
	 * and schedule load. Retained players get this instance's listeners because they were wired to
	 * an earlier one. External mode never builds a content player.
	 */
	public void onResume() {
		videoPlayerLoaderController.onResume();
		scheduleController.onResume();

		playersContainer.removeAllViews();

		BaseInnerContainer adPlayerLister = adRetainController.retainInnerView(context);
		if (adPlayerLister != null) {
			adPlayer = (VideoInnerContainer) adPlayerLister;
			adPlayer.setInnerListener(adInnerListener);
			adPlayer.setParamListener(innerParamListener);
			adPlayer.setFullscreenController(fullscreenController);
			addPlayerToView(adPlayer, 0);
		} else if (contentPlayback == null) {
			destroyAdPlayer(false);
			iniAdPlayer();
		} else {
			destroyAdPlayer(false);
			preCreateAdPlayer();
		}

		BaseInnerContainer contentPlayerLister = contentRetainController.retainInnerView(context);
		if (contentPlayerLister != null) {
			contentPlayer = (VideoInnerContainer) contentPlayerLister;
			contentPlayer.setInnerListener(contentInnerListener);
			contentPlayer.setParamListener(innerParamListener);
			contentPlayer.setFullscreenController(fullscreenController);
			// While an ad is pending or showing, the content view is left out so the ad stays
			// visible.
			if (playerState == PlayerState.INITIAL) {
				addPlayerToView(contentPlayer, 1);
			}
		} else if (contentPlayback == null) {
			if (contentPlayer != null) {
				contentPlayer.destroy();
			}
			initContentPlayer();
		}

		if (contentPlayer != null) {
			contentPlayer.onResume();
			initProgressChecker();
			if (forcePlayContent) {
				playContent();
				forcePlayContent = false;
			}
		}
		if (adPlayer != null) {
			adPlayer.onResume();
		}

		// Only a preload; the pre-roll is shown later, when playback starts.
		if (preloadAds && preRollMasterTag != -1 && showPreRoll) {
			loadAd(preRollMasterTag, RollType.PREROLL);
		}

		if (schedule == null && midRollMasterTag != -1) {
			loadSchedule();
		}
	}

	/**
	 * Pauses content and ad, stops cue checking and pauses both loaders; onResume undoes these
	 * steps.
	 */
	public void onPause() {
		pauseContent();
		if (adPlayer != null) {
			adPlayer.onPause();
		}
		if (contentPlayer != null) {
			stopProgressChecker();
		}
		videoPlayerLoaderController.onPause();
		scheduleController.onPause();
	}

	/**
	 * Stops cue checking and drops pending external pauses before destroying both players.
	 */
	public void onDestroy() {
		stopProgressChecker();
		mHandler.removeCallbacksAndMessages(null);
		if (adPlayer != null) {
			adPlayer.destroy();
		}
		if (contentPlayer != null) {
			contentPlayer.destroy();
		}
	}

	private void removeViewByTag(ViewGroup parent, String tag) {
		View view = parent.findViewWithTag(tag);
		if (view != null) {
			parent.removeView(view);
		}
	}

	/**
	 * The ad player closes when done and starts muted, and content does neither. Both hide the
	 * close button, and the banner size is the container's size at call time, for example 1080 by
	 * 608 pixels.
	 */
	private VideoSettings prepareVideoSettings(AdformEnum.VideoPlayerType type) {
		VideoSettings videoSettings = new VideoSettings();

		if (type == AdformEnum.VideoPlayerType.AD_PLAYER) {
			videoSettings.setCloseOnComplete(true);
			videoSettings.setMuteOnInit(true);
		} else {
			videoSettings.setCloseOnComplete(false);
			videoSettings.setMuteOnInit(false);
		}

		videoSettings.setCloseButtonShowBehavior(VideoSettings.CloseButtonShowBehavior.HIDE);
		videoSettings.setBannerSize(new Dimen(container.getWidth(), container.getHeight()));

		return videoSettings;
	}

	private void showProgress() {
		if (progressBar != null) {
			progressBar.setVisibility(View.VISIBLE);
		}
	}

	private void hideProgress() {
		if (progressBar != null) {
			progressBar.setVisibility(View.GONE);
		}
	}

	/**
	 * Shows a held ad for the same roll right away; otherwise it waits and loads. For example, a
	 * post-roll request while a mid-roll is held drops the mid-roll, sets WAITING_FOR_AD and loads
	 * the post-roll tag. If the loader is already busy, loadAd drops the request and the listener
	 * later shows whatever that running load returns.
	 */
	private void tryToShowAd(int masterTag, RollType rollType) {

		LogUtils.d("tryToShowAd: " + rollType.toString());
		activeRoll = rollType;

		showProgress();
		freezeContentPlayer();

		if (loadedAd != null && loadedAd.getKey() == rollType) {
			showAd(loadedAd.getValue());
		} else {
			loadedAd = null;
			playerState = PlayerState.WAITING_FOR_AD;
			loadAd(masterTag, rollType);
		}
	}

	/**
	 * Internal-mode builder: videoUrl is required and the skin defaults to DEFAULT.
	 */
	public static class Builder extends BaseBuilder<Builder> {

		private String videoUrl;
		private AdformEnum.VideoPlayerSkinType skinType;
		private ContentPlayerPreparedListener contentPlayerPreparedListener;

		public Builder() {
		}

		@Override
		public VideoPlayer build() {
			baseBuild();

			if (videoUrl == null) {
				throw new IllegalArgumentException("videoUrl can not be null");
			}
			if (skinType == null) {
				skinType = AdformEnum.VideoPlayerSkinType.DEFAULT;
			}
			return new VideoPlayer(context, container, videoUrl, skinType, preRollMasterTag, midRollMasterTag, postRollMasterTag, preloadAds, contentPlayerPreparedListener, cuePoints, midRollShowControl);
		}

		public Builder setContentPlayerPreparedListener(ContentPlayerPreparedListener contentPlayerPreparedListener) {
			this.contentPlayerPreparedListener = contentPlayerPreparedListener;
			return this;
		}

		public Builder setSkinType(AdformEnum.VideoPlayerSkinType skinType) {
			this.skinType = skinType;
			return this;
		}

		public Builder setVideoUrl(String videoUrl) {
			this.videoUrl = videoUrl;
			return this;
		}
	}

	/**
	 * External-mode builder: contentPlayback is required, since it is the only source of position,
	 * duration and playback control.
	 */
	public static class ExternalBuilder extends BaseBuilder<ExternalBuilder> {

		public ContentPlayback contentPlayback;

		public ExternalBuilder() {
		}

		@Override
		public VideoPlayer build() {
			baseBuild();

			if (contentPlayback == null) {
				throw new IllegalArgumentException("contentPlayback can not be null");
			}

			return new VideoPlayer(context, container, preRollMasterTag, midRollMasterTag, postRollMasterTag, preloadAds, contentPlayback, cuePoints, midRollShowControl);
		}

		public ExternalBuilder setContentPlayback(ContentPlayback contentPlayback) {
			this.contentPlayback = contentPlayback;
			return this;
		}
	}

	/**
	 * Builder class for creating VideoPlayer instances
	 */
	private abstract static class BaseBuilder<T extends BaseBuilder> {

		//mandatory
		protected ViewGroup container;
		protected Context context;

		//optional
		protected MidRollShowControl midRollShowControl;
		/**
		 * A tag of -1 means the roll is not configured, and VideoPlayer then skips that roll.
		 */
		protected int preRollMasterTag = -1;
		protected int midRollMasterTag = -1;
		protected int postRollMasterTag = -1;
		protected boolean preloadAds = false;
		protected LinkedList<CuePoint> cuePoints;

		/**
		 * Throws on a missing context or container, supplies an empty cue list when none was set,
		 * throws on duplicate cue identifiers, and defaults the mid-roll control to always show.
		 */
		protected T baseBuild() {
			if (context == null) {
				throw new IllegalArgumentException("context can not be null");
			}
			if (container == null) {
				throw new IllegalArgumentException("container can not be null");
			}
			if (cuePoints == null) {
				cuePoints = new LinkedList<>();
			} else {
				checkCuePoints(cuePoints);
			}
			if (midRollShowControl == null) {
				midRollShowControl = new MidRollShowControl() {
					@Override
					public boolean showMidRoll() {
						return true;
					}
				};
			}
			// Unchecked cast returns the concrete builder so setters chain on the subtype.
			return (T) this;
		}

		abstract VideoPlayer build();

		/**
		 * Container to place video player in
		 */
		public T setContainer(ViewGroup container) {
			this.container = container;
			return (T) this;
		}

		/**
		 * Used for creating Media Player instance
		 */
		public T setContext(Context context) {
			this.context = context;
			return (T) this;
		}

		/**
		 * Cue points for ad
		 */
		public T setCuePoints(LinkedList<CuePoint> cuePoints) {
			this.cuePoints = cuePoints;
			return (T) this;
		}

		/**
		 * Master tag for ad to be shown in the middle of video play
		 */
		public T setMidRollMasterTag(int midRollMasterTag) {
			this.midRollMasterTag = midRollMasterTag;
			return (T) this;
		}

		/**
		 * Provide with control for deciding if MidRoll should be shown or not
		 */
		public T setMidRollShowControl(MidRollShowControl midRollShowControl) {
			this.midRollShowControl = midRollShowControl;
			return (T) this;
		}

		/**
		 * Master tag for ad to be shown after video ended
		 */
		public T setPostRollMasterTag(int postRollMasterTag) {
			this.postRollMasterTag = postRollMasterTag;
			return (T) this;
		}

		/**
		 * Master tag for ad to be shown before video starts
		 */
		public T setPreRollMasterTag(int preRollMasterTag) {
			this.preRollMasterTag = preRollMasterTag;
			return (T) this;
		}

		/**
		 * Tells if ads should be loaded before video playback starts.<br/>
		 * True:<br/>
		 * + Decreases time for ad to be shown once external player is paused<br/>
		 * - It's possible that ad will be loaded when it's not needed as some cue points may not be reached
		 * <br/>
		 * <p>
		 * False:<br/>
		 * + Only needed ad is loaded<br/>
		 * - Time for player to show ad is increased as time needed for ad to load is added
		 */
		public T setPreloadAds(boolean preloadAds) {
			this.preloadAds = preloadAds;
			return (T) this;
		}
	}

	@SuppressWarnings("unused")
	public enum RollType {
		PREROLL, MIDROLL, POSTROLL
	}

	/**
	 * Notified when the internal content player is prepared.
	 */
	public interface ContentPlayerPreparedListener {
		void onPrepared();
	}

	/**
	 * INITIAL moves to WAITING_FOR_AD when no matching ad is held, or straight to SHOWING_AD; it
	 * returns to INITIAL when an ad ends, on reset or on destroyAdPlayer(true).
	 */
	enum PlayerState {
		INITIAL,
		WAITING_FOR_AD,
		SHOWING_AD
	}

	/**
	 * Hands both player views to the retain controllers before storing them, so onResume on the
	 * new instance can take the views back instead of rebuilding them.
	 */
	public void onSaveInstanceState(Bundle outState) {
		if (contentPlayer != null) {
			contentRetainController.setInnerContainer(contentPlayer);
		}
		if (adPlayer != null) {
			adRetainController.setInnerContainer(adPlayer);
		}
		isFullscreen = fullscreenController.isFullscreen();
		outState.putSerializable(ADFORM_SDK_LOADED_AD, loadedAd);
		outState.putBoolean(ADFORM_SDK_SHOW_PREROLL, showPreRoll);
		outState.putBoolean(ADFORM_SDK_SHOW_POSTROLL, showPostRoll);
		outState.putSerializable(ADFORM_CONTENT_RETAIN_CONTROLLER, contentRetainController);
		outState.putSerializable(ADFORM_AD_RETAIN_CONTROLLER, adRetainController);
		outState.putBoolean(ADFORM_IS_FULLSCREEN, isFullscreen);
		outState.putSerializable(ADFORM_PLAYER_STATE, playerState);
		outState.putSerializable(ADFORM_ACTIVE_ROLL, activeRoll);
		outState.putSerializable(ADFORM_SCHEDULE, schedule);
		outState.putSerializable(ADFORM_CUE_POINTS, cuePoints);
	}

	@SuppressWarnings("unchecked")
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		loadedAd = (AbstractMap.SimpleEntry<RollType, VASTRoot>) savedInstanceState.getSerializable(ADFORM_SDK_LOADED_AD);
		showPreRoll = savedInstanceState.getBoolean(ADFORM_SDK_SHOW_PREROLL);
		showPostRoll = savedInstanceState.getBoolean(ADFORM_SDK_SHOW_POSTROLL);
		contentRetainController = (RetainController) savedInstanceState.getSerializable(ADFORM_CONTENT_RETAIN_CONTROLLER);
		adRetainController = (RetainController) savedInstanceState.getSerializable(ADFORM_AD_RETAIN_CONTROLLER);
		isFullscreen = savedInstanceState.getBoolean(ADFORM_IS_FULLSCREEN);
		if (isFullscreen) {
			if (adRetainController.retainInnerView(context) != null) {
				fullscreenController.toggle();
			}
		}
		playerState = (PlayerState) savedInstanceState.getSerializable(ADFORM_PLAYER_STATE);
		activeRoll = (RollType) savedInstanceState.getSerializable(ADFORM_ACTIVE_ROLL);
		schedule = (VASTMidRollSchedule) savedInstanceState.getSerializable(ADFORM_SCHEDULE);

		if (savedInstanceState.getSerializable(ADFORM_CUE_POINTS) instanceof ArrayList) {
			cuePoints = new LinkedList<>((ArrayList<CuePoint>) savedInstanceState.getSerializable(ADFORM_CUE_POINTS));
		} else {
			cuePoints = (LinkedList<CuePoint>) savedInstanceState.getSerializable(ADFORM_CUE_POINTS);
		}
	}

	/**
	 * External-mode entry point; internal playback reaches showPreRollAd through
	 * contentInnerListener instead.
	 */
	@Override
	public void onPlayStart() {
		if (contentPlayback != null) {
			showPreRollAd();
			initProgressChecker();
		}
	}

	@Override
	public void onVideoPlaybackCompleted() {
		if (contentPlayback != null) {
			showPostRollAd();
			stopProgressChecker();
		}
	}

	/**
	 * Started when video content is playing. Triggers ad playback when cue point is reached
	 */
	private void initProgressChecker() {
		if (playTimeChecker != null) {
			playTimeChecker.startChecking();
		}
	}

	/**
	 * Stops monitoring video progress
	 */
	private void stopProgressChecker() {
		if (playTimeChecker != null) {
			playTimeChecker.stopChecking();
		}
	}

	/**
	 * The flag is cleared after the request, so a failed load is not retried for this video.
	 */
	private void showPostRollAd() {
		LogUtils.d("showPostRollAd");
		if (showingAd) {
			LogUtils.w("already showing ad");
			return;
		}

		if (postRollMasterTag == -1 || !showPostRoll) {
			return;
		}

		tryToShowAd(postRollMasterTag, RollType.POSTROLL);
		showPostRoll = false;
	}

	/**
	 * Called at every playback start. Once the pre-roll was requested, or when none is configured,
	 * content resumes with shouldContinue false, which does not force the internal player to play.
	 */
	private void showPreRollAd() {
		LogUtils.d("showPreRollAd");
		if (showingAd) {
			LogUtils.w("already showing ad");
			return;
		}

		if ((preRollMasterTag == -1) || !showPreRoll) {
			resumeContentPlayer(false);
		} else {
			if (contentPlayback != null) {
				pauseExternalPlayer();
			}
			tryToShowAd(preRollMasterTag, RollType.PREROLL);
			showPreRoll = false;
		}
	}

	/**
	 * No once-per-video flag here; PlayTimeChecker decides when mid-rolls fire.
	 */
	private void showMidRollAd() {
		LogUtils.d("showMidRollAd");
		if (showingAd) {
			LogUtils.w("already showing ad");
			return;
		}

		if (midRollMasterTag != -1) {
			tryToShowAd(midRollMasterTag, RollType.MIDROLL);
			pauseExternalPlayer();
		}
	}

	/**
	 * Posted 100 ms later on mHandler; onDestroy removes pending posts.
	 */
	private void pauseExternalPlayer() {
		if (contentPlayback == null) {
			return;
		}

		LogUtils.d("pausing external player");

		//External player is paused after a short delay
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				contentPlayback.pauseContent();
			}
		}, 100);
	}

	/**
	 * These view and posting calls come from SurfaceController and are forwarded to the players
	 * frame.
	 */
	@Override
	public void addView(View view, int index, ViewGroup.LayoutParams params) {
		playersContainer.addView(view, index, params);
	}

	@Override
	public void addView(View view, ViewGroup.LayoutParams params) {
		playersContainer.addView(view, params);
	}

	@Override
	public void removeView(View view) {
		playersContainer.removeView(view);
	}

	@Override
	public boolean postDelayed(Runnable action, long delayMillis) {
		return playersContainer.postDelayed(action, delayMillis);
	}

	@Override
	public boolean removeCallbacks(Runnable action) {
		return playersContainer.removeCallbacks(action);
	}

	/**
	 * Plays content. If the content player is not created yet, playback starts on the next onResume
	 */
	public void playContent() {
		if (contentPlayer != null) {
			contentPlayer.play();
		} else {
			forcePlayContent = true;
		}
	}

	public void pauseContent() {
		if (contentPlayer != null) {
			contentPlayer.pause();
		}
	}

	/**
	 * Internal mode: a fresh ad player goes at index 0 and content at index 1. Unless the roll was
	 * a post-roll, with shouldContinue set and a controller present, the surface is reattached and
	 * play runs 100 ms later. External mode plays content except after a post-roll and passes the
	 * current fullscreen state to the external player.
	 */
	private void resumeContentPlayer(boolean shouldContinue) {
		hideProgress();

		destroyAdPlayer(true);
		playersContainer.removeAllViews();

		if (contentPlayback == null) {
			preCreateAdPlayer();
			addPlayerToView(adPlayer, 0);
			addPlayerToView(contentPlayer, 1);
			if (activeRoll != RollType.POSTROLL) {
				if (shouldContinue) {
					//Instead of waiting for player to get prepared resume playback right away.
					if (contentPlayer.getMediaPlayerController() != null) {
						contentPlayer.attachSurface();
						postDelayed(new Runnable() {
							@Override
							public void run() {
								if (contentPlayer.getMediaPlayerController() != null) {
									contentPlayer.getMediaPlayerController().play();
								} else {
									LogUtils.e("error when resuming player");
								}
							}
						}, 100);
					}
				}
			}
		} else {
			if (activeRoll != RollType.POSTROLL) {
				contentPlayback.playContent();
			}

			isFullscreen = fullscreenController.isFullscreen();
			contentPlayback.setFullscreen(isFullscreen);
		}
	}

	/**
	 * Counts each point against the whole list, itself included, so a count of 1 is normal. For
	 * identifiers 3, 5, 3 the first point counts 2 and IllegalStateException is thrown.
	 */
	static void checkCuePoints(LinkedList<CuePoint> cuePoints) {
		for (CuePoint cp : cuePoints) {

			int count = 0;

			for (CuePoint item : cuePoints) {
				if (item.getIdentifier() == cp.getIdentifier()) {
					count++;
				}
			}

			if (count > 1) {
				throw new IllegalStateException("More than one cue point with the same identifier");
			}
		}
	}

	/**
	 * Null until a roll is first requested and again after reset.
	 */
	public RollType getActiveRoll() {
		return activeRoll;
	}

	@Override
	public Context getContext() {
		return context;
	}

	public int getMidRollMasterTag() {
		return midRollMasterTag;
	}

	public PlayerState getPlayerState() {
		return playerState;
	}

	public int getPostRollMasterTag() {
		return postRollMasterTag;
	}

	public int getPreRollMasterTag() {
		return preRollMasterTag;
	}

	@SuppressWarnings("unused")
	public String getVideoUrl() {
		return videoUrl;
	}
}
