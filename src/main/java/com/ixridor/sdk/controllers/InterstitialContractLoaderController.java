/*
 * Loads the ad contract for an interstitial placement and hands it to a LoadListener as either an
 * AdServingEntity or a VASTRoot. A normal load goes through an AdLoadService. That service reads
 * its request parameters from the ParamListener built here: master tag, size, keywords, key
 * values, search words, price, custom data and location. The result comes back through the service
 * listener, which caches the entity. A debug load builds or fetches the entity locally from adTag
 * instead. restoreInstance must run before any load because it creates the service and wires the
 * listeners, so the constructor calls it.
 */
package com.ixridor.sdk.controllers;

import android.content.Context;
import android.location.Location;

import com.ixridor.sdk.collections.MultiValueMap;
import com.ixridor.sdk.entities.vast.VASTRoot;
import com.ixridor.sdk.helpers.VastTaskHelper;
import com.ixridor.sdk.network.controllers.LocationController;
import com.ixridor.sdk.network.entities.AdEntity;
import com.ixridor.sdk.network.entities.AdServingEntity;
import com.ixridor.sdk.network.entities.AdformEnum;
import com.ixridor.sdk.network.entities.ContractEntity;
import com.ixridor.sdk.network.entities.TagDataEntity;
import com.ixridor.sdk.network.network.ErrorListener;
import com.ixridor.sdk.network.network.NetworkError;
import com.ixridor.sdk.network.network.NetworkResponse;
import com.ixridor.sdk.network.network.NetworkTask;
import com.ixridor.sdk.network.network.SuccessListener;
import com.ixridor.sdk.network.utils.CoreUtils;
import com.ixridor.sdk.parsers.vast.XmlParser;
import com.ixridor.sdk.tasks.RawNetworkTask;
import com.ixridor.sdk.utils.AdSize;
import com.ixridor.sdk.utils.LogUtils;
import com.ixridor.sdk.utils.StringUtils;
import com.ixridor.sdk.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Basic loader controller that loads {@link ContractEntity}.
 */
public class InterstitialContractLoaderController extends StatefullLoaderController {

	/**
	 * Supplies the requested and supported ad sizes. When it is null, the param listener falls
	 * back to a 1x1 size, no supported sizes and no additional dimensions.
	 */
	private transient AdSizeProvider adSizeProvider;

	/**
	 * Holds the last loaded contract, either an AdServingEntity or a VASTRoot. While it is set,
	 * onLoad re-delivers it instead of asking the service again. reset and a failed service load
	 * both clear it.
	 */
	private ContractEntity contractEntity;
	private HashMap<String, String> customData;

	/**
	 * Listener for notifying about resulting Ad Creatives we got from server.
	 */
	transient LoadListener loadListener;

	/**
	 * -1 means no master tag has been set, and onDebugLoad refuses to run in that case.
	 */
	private int masterTagId = -1;
	private int fallbackMasterTag = -1;
	private double price;

	transient AdLoadService contractLoadService;

	private boolean isLoading = false;

	private ArrayList<String> keywords = new ArrayList<>();
	private MultiValueMap keyValues = MultiValueMap.decorate(new HashMap());
	private MultiValueMap searchWords = MultiValueMap.decorate(new HashMap());

	/**
	 * Both listeners are created here at field initialisation, and restoreInstance builds new ones
	 * only when these are null.
	 */
	transient AdLoadService.Listener serviceListener = createServiceListener();
	transient ParamListener paramListener = createParamListener();

	/**
	 * Holds the pending VAST fetch that onDebugLoad starts for a URL tag, so onPause can cancel
	 * it.
	 */
	private RawNetworkTask vastTask;

	public interface LoadListener {
		void onLoadSuccess(AdServingEntity adServingEntity);

		void onLoadFail(String message);

		void onVASTLoadSuccess(VASTRoot vastContent);
	}

	public InterstitialContractLoaderController(Context context) {
		super(context);
		restoreInstance(context);
	}

	/**
	 * Only an empty cache starts a network load through the service. Otherwise the cached entity
	 * goes straight to the listener, dispatched by type: anything that is not an AdServingEntity
	 * is cast to VASTRoot.
	 */
	@Override
	protected void onLoad() {
		if (this.contractEntity == null) {
			isLoading = true;
			contractLoadService.load();
		} else {
			if (this.loadListener != null) {
				if (this.contractEntity instanceof AdServingEntity)
					this.loadListener.onLoadSuccess(((AdServingEntity) this.contractEntity));
				else this.loadListener.onVASTLoadSuccess(((VASTRoot) this.contractEntity));
			}
		}
	}

	@Override
	protected void onDebugLoad() {
		// Debug loads need a master tag id. Without one the state is reset and nothing is
		// delivered to the listener.
		if (masterTagId == -1) {
			LogUtils.e("No masterTagId set!");
			reset();
			return;
		}

        this.isLoading = true;


		// adTag is classified in this order and the first match wins. An empty tag gives a debug
		// ad serving entity for the master tag, and a valid URL is fetched as VAST. Inline VAST
		// markup is parsed in place, and any other text becomes the tag content of a new AdEntity.
		if(StringUtils.isEmpty(adTag)) {
			this.contractEntity = Utils.formDebugAdServing(paramListener.getMasterTagId());
			loadListener.onLoadSuccess((AdServingEntity) this.contractEntity);
		} else if (CoreUtils.isValidUrl(adTag)){
			// The fetch is asynchronous, so the entity is cached and delivered only when the
			// request succeeds. On error, the error text is passed to onLoadFail.
			vastTask = VastTaskHelper.loadVASTUsingUrl(adTag, new SuccessListener<VASTRoot>() {
												  @Override
												  public void onSuccess(NetworkTask task, NetworkResponse<VASTRoot> rootNetworkResponse) {
													  contractEntity = rootNetworkResponse.getEntity();
													  loadListener.onVASTLoadSuccess(rootNetworkResponse.getEntity());
												  }
											  }, new ErrorListener() {
												  @Override
												  public void onError(NetworkTask task, NetworkError error) {
													  LogUtils.e("Error getting VAST content by URL! " + error.toString());
													  isLoading = false;
													  loadListener.onLoadFail(error.toString());
												  }
											  });
		} else if (CoreUtils.isVast(adTag)) {
			XmlParser<VASTRoot> vastParser = new XmlParser<>(VASTRoot.class);
			try {
				// Parses synchronously from the tag string wrapped as a stream, and a parse
				// failure is reported through onLoadFail with a fixed message.
				contractEntity =  vastParser.parse(XmlParser.wrapStringAsInputStream(adTag));
				loadListener.onVASTLoadSuccess((VASTRoot) this.contractEntity);
			} catch (IOException|XmlPullParserException e) {
				LogUtils.e("Error parsing debug content!" , e);
				isLoading = false;
				loadListener.onLoadFail("Error parsing debug content!");
			}
		} else {
			// The tag string becomes the tag data of a single ad, wrapped in an AdServingEntity
			// that has no other serving data.
			AdEntity adEntity = new AdEntity();
			adEntity.setTagDataEntity(new TagDataEntity(null, adTag));
			this.contractEntity = new AdServingEntity(null, adEntity);
			loadListener.onLoadSuccess((AdServingEntity) this.contractEntity);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Cancels an in-flight debug VAST request started by onDebugLoad.
		if (vastTask != null) vastTask.cancel(true);
	}


	/**
	 * Clearing the cached entity makes the next onLoad go back to the service.
	 */
	public void reset() {
		inLoad = false;
		contractEntity = null;
	}

	/**
	 * Rebinds the controller to a context and rebuilds the load service. The service is always
	 * replaced, but listeners that already exist are kept. The same paramListener instance is
	 * given to both the service and the base class.
	 */
	public void restoreInstance(Context context) {
		this.inLoad = false;
		this.context = context;

		if (this.paramListener == null) {
			this.paramListener = createParamListener();
		}

		if (this.contractParameterListener == null) {
			this.contractParameterListener = createContractParameterListener();
		}

		if (this.serviceListener == null) {
			this.serviceListener = createServiceListener();
		}

		contractLoadService = new AdLoadService();
		this.contractLoadService.setContractParameterListener(this.contractParameterListener);
		this.contractLoadService.setListener(this.serviceListener);
		this.contractLoadService.setParamListener(this.paramListener);

		this.setParamListener(this.paramListener);

	}

	/**
	 * Replaces all key values with the entries of the given map. A null map leaves the current
	 * values untouched.
	 */
	@Deprecated
	public void setKeyValues(HashMap<String, String> keyValues) {
		if (keyValues == null) return;

		this.keyValues.clear();
		this.keyValues.putAll(keyValues);
	}

	/**
	 * Empty keywords are ignored, and duplicates are kept because the list does not check for
	 * them.
	 */
	public void addKeyword(String keyword) {
		if (this.keywords == null) this.keywords = new ArrayList<>();

		if (StringUtils.isEmpty(keyword))
			return;

		this.keywords.add(keyword);
	}

	public void addKeyValue(String keyword, String value) {
		if (StringUtils.isEmpty(keyword))
			return;

		this.keyValues.put(keyword, value);
	}


	public void addSearchWords(String key,String value) {
		if (StringUtils.isEmpty(key))
			return;
		this.searchWords.put(key, value);
	}

	public void clearSearchWords() {
		if (this.searchWords == null)
			return;

		this.searchWords.clear();
	}

	public void clearKeyValues() {
		if (this.keyValues == null)
			return;

		this.keyValues.clear();
	}

	public void clearKeywords() {
		if (this.keywords == null)
			return;

		this.keywords.clear();
	}


	/**
	 * On success, the entity is cached before the listener is notified, so later onLoad calls
	 * reuse it. On failure, reset drops any cached entity before the message is reported.
	 */
	private AdLoadService.Listener createServiceListener() {
		return new AdLoadService.Listener() {
			@Override
			public void onLoadSuccess(ContractEntity contractEntity) {
				isLoading = false;
				InterstitialContractLoaderController.this.contractEntity = contractEntity;

				if (loadListener != null) {
					if (contractEntity instanceof AdServingEntity)
						loadListener.onLoadSuccess((AdServingEntity) contractEntity);
					else loadListener.onVASTLoadSuccess((VASTRoot) contractEntity);
				}

			}

			@Override
			public void onLoadFail(String message) {
				isLoading = false;

				reset();
				if (loadListener != null) {
					loadListener.onLoadFail(message);
				}
			}
		};
	}


	/**
	 * Every getter reads the controller's fields at call time, so setters called after creation
	 * still affect the next request.
	 */
	private ParamListener createParamListener() {
		return new ParamListener() {

			@Override
			public Context getContext() {
				return context;
			}

			@Override
			public int getMasterTagId() {
				return masterTagId;
			}

			@Override
			public int getFallbackMasterTagId() {
				return fallbackMasterTag;
			}

			@Override
			public AdformEnum.PlacementType getPlacementType() {
				return AdformEnum.PlacementType.INTERSTITIAL;
			}

			// For example, with no provider, or with a provider that returns a null size, the
			// request asks for a 1x1 size.
			@Override
			public AdSize getAdSize() {
				// we set interstitial size here
				if (adSizeProvider == null || adSizeProvider.getAdSize() == null)
					return new AdSize(1, 1);

				return adSizeProvider.getAdSize();
			}

			@Override
			public ArrayList<String> getKeywords() {
				return keywords;
			}

			@Override
			public Location getLocation() {
				// Location comes from the shared LocationController for the current context and is
				// whatever it last recorded.
				return LocationController.getInstance(getContext()).getLastLocation();
			}

			@Override
			public MultiValueMap getKeyValues() {
				return keyValues;
			}

			@Override
			public AdSize[] getSupportedAdSizes() {
				if (adSizeProvider != null) return adSizeProvider.getSupportedAdSizes();

				return null;
			}

			@Override
			public boolean isEnableAdditionalDimensions() {
				if (adSizeProvider != null) return adSizeProvider.isEnabledAdditionalDimensions();
				return false;
			}

			@Override
			public double getPrice() {
				return price;
			}

			@Override
			public HashMap<String, String> getCustomData() {
				return customData;
			}

			@Override
			public MultiValueMap getSearchWords() {
				return searchWords;
			}

			@Override
			public boolean isThisFallback() {
				return false;
			}
		};
	}

	public AdSizeProvider getAdSizeProvider() {
		return adSizeProvider;
	}

	public ContractEntity getContractEntity() {
		return contractEntity;
	}

	public HashMap<String, String> getCustomData() {
		return customData;
	}

	public LoadListener getListener() {
		return loadListener;
	}

	public void setAdSizeProvider(AdSizeProvider adSizeProvider) {
		this.adSizeProvider = adSizeProvider;
	}

	public void setCustomData(HashMap<String, String> customData) {
		this.customData = customData;
	}


	/**
	 * A null list is ignored. Otherwise the caller's list itself is stored, so later changes to it
	 * show up in the next request.
	 */
	public void setKeywords(ArrayList<String> keywords) {
		if (keywords == null) return;

		this.keywords = keywords;
	}

	public void setListener(LoadListener listener) {
		this.loadListener = listener;
	}

	public void setMasterTagId(int masterTagId) {
		this.masterTagId = masterTagId;
	}

	public void setPrice(double price) {
		this.price = price;
	}

}
