/*
 * Runs one header-bidding request per call, from an advertising id lookup through a timed network
 * call to a single success or failure callback. The first requestBids call starts the id lookup,
 * whose callback calls requestBids again. That second pass builds the JSON body and URL
 * parameters, then starts a ContractNetworkTask and a timeout. The timeout, success and error
 * paths share contractTask and pass it through the synchronized finishRequest. Whichever of them
 * runs first takes the task and reports to the listener, and the later ones return without
 * reporting.
 */
package com.ixridor.sdk.network.headerbidding;

import android.content.Context;
import android.os.Build;

import com.ixridor.sdk.network.NetworkSettings;
import com.ixridor.sdk.network.builders.RequestPropertyBuilder2;
import com.ixridor.sdk.network.controllers.LocationController;
import com.ixridor.sdk.network.entities.AdServingEntity;
import com.ixridor.sdk.network.entities.AdformEnum;
import com.ixridor.sdk.network.entities.BidResponse;
import com.ixridor.sdk.network.entities.Dimen;
import com.ixridor.sdk.network.helpers.ContractProperties;
import com.ixridor.sdk.network.mraid.properties.CombinedMraidProperty;
import com.ixridor.sdk.network.mraid.properties.MraidDeviceIdProperty;
import com.ixridor.sdk.network.mraid.properties.RTBAdvertisingProperty;
import com.ixridor.sdk.network.mraid.properties.RTBCarrierProperty;
import com.ixridor.sdk.network.mraid.properties.RTBConnectionType;
import com.ixridor.sdk.network.mraid.properties.RTBDeviceType;
import com.ixridor.sdk.network.mraid.properties.RTBGeoProperty;
import com.ixridor.sdk.network.network.ErrorListener;
import com.ixridor.sdk.network.network.NetworkError;
import com.ixridor.sdk.network.network.NetworkResponse;
import com.ixridor.sdk.network.network.NetworkTask;
import com.ixridor.sdk.network.network.SuccessListener;
import com.ixridor.sdk.network.services.AdvertisingIdTask;
import com.ixridor.sdk.network.tasks.ContractNetworkTask;
import com.ixridor.sdk.network.utils.CoreUtils;
import com.ixridor.sdk.utils.LogUtils;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Holds per-loader request state: the id lookup result is kept after the first lookup, while
 * contractTask and worker are replaced on each request.
 */
public final class BidLoader {
    private static final String TIMEOUT_ERROR = "timeout";

    private final BidRequest mBidRequest;

    private BidLoadListener listener;
    private ContractNetworkTask contractTask;
    private AdvertisingIdTask advertisingIdTask;
    /**
     * Once set to true it is never reset, so later requests skip the lookup and reuse the stored
     * advertiserId.
     */
    private boolean advertisedIdTaskFinished = false;
    private Context context;
    private MraidDeviceIdProperty advertiserId;
    private ContractProperties mContractProperties;

    /**
     * Seconds since the epoch at the start of the current request; passed to BidResponse together
     * with the finish time.
     */
    private long requestTimestamp;
    /**
     * Single-thread scheduler that holds only the pending timeout; shutting it down cancels that
     * timeout.
     */
    private ScheduledExecutorService worker;

    /**
     * Throws IllegalArgumentException for a null context or request, and IllegalStateException for
     * a VIDEO placement.
     */
    public BidLoader(Context context, BidRequest adRequest) {
        if (context == null) {
            throw new IllegalArgumentException("context can not be null");
        }
        if (adRequest == null) {
            throw new IllegalArgumentException("adRequest can not be null");
        }

        this.context = context;
        this.mBidRequest = adRequest;

        if (mBidRequest.placementType == AdformEnum.PlacementType.VIDEO) {
            throw new IllegalStateException("Video type is not supported");
        }
    }

    /**
     * Run bid request
     */
    public void requestBids() {
        // An active contract request ends the call here. A running id lookup is left to
        // loadAdvertiserId, which returns early.
        if (contractTask != null || advertisingIdTask != null) {
            LogUtils.w("Bid request is already active");
            if (contractTask != null) {
                return;
            }
        }

        // When the lookup finishes, its listener calls this method again, and that second call
        // takes the else branch.
        if (!advertisedIdTaskFinished) { //First load advertiser id
            loadAdvertiserId();
        } else {
            requestTimestamp = getCurrentTimestamp();
            boolean isCustomDataSet;
            String jsonBody;
            String requestParams;
            try {
                // Each getRequestProperties call creates a new ContractProperties, so
                // getUrlProperties below reads the one from the second call.
                isCustomDataSet = getRequestProperties().hasCustomData();
                jsonBody = getRequestProperties().build();
                requestParams = getUrlProperties().build();
            } catch (IllegalArgumentException e) {
                // Failures here never set contractTask, so no timeout starts and the listener gets
                // only this message.
                reportFail("Error getting request parameters. " + e.getMessage());
                return;
            } catch (NullPointerException e) {
                reportFail("Error getting request parameters. ");
                return;
            }

            contractTask = getContractTask(jsonBody, requestParams, isCustomDataSet);
            contractTask.execute();
            // Started after execute, so the timeout counts from the moment the network task has
            // been launched.
            startTimeout();
        }
    }

    /**
     * Start timeout to stop request
     */
    private void startTimeout() {
        // Value is in milliseconds; 0 or a negative value means no timeout is scheduled.
        final int bidTimeout = mBidRequest.coreParameterController.getRequestTimeOut();

        // Drops a timeout left from an earlier request so it cannot cancel the new task.
        if (worker != null && !worker.isShutdown()) {
            worker.shutdownNow();
        }
        // For example, a timeout of 500 fails the request with "timeout" 500 ms later unless
        // success or error takes the task first.
        if (bidTimeout > 0) {
            worker = Executors.newSingleThreadScheduledExecutor();
            worker.schedule(timeoutTask, bidTimeout, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Runs on the worker thread; a null result from finishRequest means success or error has
     * already reported.
     */
    private Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            final ContractNetworkTask task = finishRequest();
            if (task != null) {
                // shutdown rather than shutdownNow, so the thread running this timeout is not
                // interrupted.
                worker.shutdown();
                task.cancel(true);
                if (listener != null) {
                    listener.onFail(TIMEOUT_ERROR);
                }
            }
        }
    };

    /**
     * A lookup that is still running is left alone; its onFinish will continue the request.
     */
    private void loadAdvertiserId() {
        if (advertisingIdTask != null && advertisingIdTask.isRunning()) {
            return;
        }
        advertisingIdTask = new AdvertisingIdTask(context, new AdvertisingIdTask.Listener() {
            @Override
            public void onFinish(MraidDeviceIdProperty advertisingId) {
                // Cleared before requestBids runs again, so the guard at the top of requestBids
                // does not log a warning for this task.
                advertisingIdTask = null;
                advertisedIdTaskFinished = true;
                advertiserId = advertisingId;
                requestBids();
            }
        });
        advertisingIdTask.execute();
    }

    /**
     * Create contract network task
     *
     * @param jsonBody        that we generated from {@link #getRequestProperties()}
     * @param requestParams   url parameters that we generated from {@link #getUrlProperties()}
     * @param isCustomDataSet passed to contract
     * @return created task. Note that this task is not executed
     */
    protected ContractNetworkTask getContractTask(String jsonBody, String requestParams, boolean isCustomDataSet) {
        // Returns the task without executing it; requestBids executes it and then starts the
        // timeout.
        LogUtils.d("Generated params: " + jsonBody);
        final ContractNetworkTask task = new ContractNetworkTask(requestParams);
        task.setJsonEntity(jsonBody);
        task.setCustomDataSet(isCustomDataSet);
        task.setSuccessListener(successListener);
        task.setErrorListener(errorListener);
        return task;
    }

    /**
     * Stops the pending timeout and builds a BidResponse from the entity and the start and finish
     * timestamps, both in seconds.
     */
    private SuccessListener successListener = new SuccessListener() {
        @Override
        public void onSuccess(NetworkTask contractTask, NetworkResponse networkResponse) {
            // Any result that arrives after a timeout finds contractTask already null and is
            // dropped.
            if (finishRequest() == null) {
                return;
            }
            if (worker != null && !worker.isShutdown()) {
                worker.shutdownNow();
            }
            if (listener != null) {
                // Casts the response entity to AdServingEntity.
                BidResponse callbackResponse = new BidResponse((AdServingEntity) networkResponse.getEntity(), requestTimestamp, getCurrentTimestamp());
                listener.onSuccess(callbackResponse);
            }
        }
    };

    /**
     * Same single-report rule as the success path; the listener gets the network error message.
     */
    private ErrorListener errorListener = new ErrorListener() {
        @Override
        public void onError(NetworkTask contractTask, NetworkError networkError) {
            if (finishRequest() == null) {
                return;
            }
            if (worker != null && !worker.isShutdown()) {
                worker.shutdownNow();
            }
            if (listener != null) {
                listener.onFail(networkError.getMessage());
            }
        }
    };

    /**
     * Builds the JSON body: the advertiser id plus "app" and "device" objects with quoted keys,
     * then the privacy fields. The locale has underscores replaced, so "en_US" is sent as "en-US".
     * Each of the IMEI, Android id and MAC values is sent as both a SHA-1 and an MD5 hash.
     */
    public RequestPropertyBuilder2 getRequestProperties() throws IllegalArgumentException {
        // Stored in a field because getUrlProperties reads it; calling getUrlProperties before
        // this method has run leaves it null, and requestBids turns the resulting
        // NullPointerException into a failure.
        mContractProperties = new ContractProperties(context);
        mContractProperties.setMasterTagId(mBidRequest.coreParameterController.getMasterTagId());
        mContractProperties.setPlacementType(mBidRequest.placementType);
        mContractProperties.setAdSize(mBidRequest.coreParameterController.getAdSize());
        mContractProperties.setSupportedAdSizes(mBidRequest.coreParameterController.getAdSupportedSizes());
        mContractProperties.setEnableAdditionalDimensions(mBidRequest.coreParameterController.isEnableAdditionalDimensions());

        final Dimen dimens = CoreUtils.pullFullScreenSize(context);
        final String packageName = CoreUtils.getPackageName(context);

        final RequestPropertyBuilder2 builder = mContractProperties.getRequestPropertyBuilder(context)
                .addProperty(advertiserId)
                .addProperty(CombinedMraidProperty.create("app", true, RequestPropertyBuilder2.init()
                        .setUseQuotesOnKey(true)
                        .addProperty("name", CoreUtils.getApplicationName(context))
                        .addProperty("bundle", packageName)
                        .addProperty("domain", CoreUtils.getDomain(packageName))
                        .addProperty("ver", CoreUtils.getAppVersionName(context))
                        .getProperties()))
                .addProperty(CombinedMraidProperty.create("device", true, RequestPropertyBuilder2.init()
                        .setUseQuotesOnKey(true)
                        .addProperty(RTBCarrierProperty.createWithContext(context))
                        .addProperty(RTBConnectionType.createWithContext(context))
                        .addProperty(RTBDeviceType.createWithContext(context))
                        .addProperty(RTBGeoProperty.createWithLocation(LocationController.getInstance(context).getLastLocation()))
                        .addProperty("h", dimens.height)
                        .addProperty("w", dimens.width)
                        .addProperty(RTBAdvertisingProperty.createWithAdvertisingId(advertiserId))
                        .addProperty("language", context.getResources().getConfiguration().locale.toString().replaceAll("_", "-"))
                        .addProperty("lmt", MraidDeviceIdProperty.deviceLimitCheck(advertiserId))
                        .addProperty("make", Build.MANUFACTURER)
                        .addProperty("model", Build.MODEL)
                        .addProperty("os", "Android")
                        .addProperty("osv", Build.VERSION.RELEASE)
                        .addProperty("pxratio", context.getResources().getDisplayMetrics().density)
                        .addProperty("ua", ContractProperties.getUserAgent(context))
                        .addProperty("didsha1", CoreUtils.stringToSha1(CoreUtils.getDeviceImei(context)))
                        .addProperty("didmd5", CoreUtils.stringToMd5(CoreUtils.getDeviceImei(context)))
                        .addProperty("dpidsha1", CoreUtils.stringToSha1(CoreUtils.getDeviceAndroidId(context)))
                        .addProperty("dpidmd5", CoreUtils.stringToMd5(CoreUtils.getDeviceAndroidId(context)))
                        .addProperty("macsha1", CoreUtils.stringToSha1(CoreUtils.getMacAddress(context)))
                        .addProperty("macmd5", CoreUtils.stringToMd5(CoreUtils.getMacAddress(context)))
                        .getProperties()));

        // Runs last, so the privacy fields are added to the top-level builder and not inside "app"
        // or "device".
        addGpdr(builder);
        return builder;
    }

    /**
     * Chooses where GDPR values come from: CMP v2 preferences first, then the older CMP
     * preferences, then NetworkSettings.
     */
    private void addGpdr(RequestPropertyBuilder2 builder) {
        final int gdpr;
        final String consent;
        final String ccpa;
        final boolean isCmpPresent = CoreUtils.getCMPPresent(context);

        if (CoreUtils.isCMPV2Present(context)) {
            gdpr = CoreUtils.getGdprV2FromPreferences(context);
            consent = CoreUtils.getGdprV2ConsentStringFromPreferences(context);
        } else if (isCmpPresent) {
            gdpr = CoreUtils.getGdprFromPreferences(context);
            consent = CoreUtils.getGdprConsentStringFromPreferences(context);
        } else {
            // A null setting maps to -1, so gdpr is left out; true maps to 1 and false to 0.
            gdpr = NetworkSettings.getGdpr() != null ? (NetworkSettings.getGdpr() ? 1 : 0) : -1;
            consent = NetworkSettings.getGdprConsent();
        }
        final String iabCcpa = CoreUtils.getIabCcpaFromPreferences(context);
        // A CCPA string stored in preferences takes priority over the one in NetworkSettings.
        ccpa = iabCcpa == null ? NetworkSettings.getCcpa() : iabCcpa;

        // Each field is added only when it has a value, so a request with no consent data has none
        // of the three keys.
        if (gdpr >= 0) {
            builder.addProperty("gdpr", gdpr);
        }
        if (consent != null) {
            builder.addProperty("gdpr_consent", consent);
        }
        if (ccpa != null) {
            builder.addProperty("us_privacy", ccpa);
        }
    }

    /**
     * Depends on the ContractProperties created by the latest getRequestProperties call.
     */
    public RequestPropertyBuilder2 getUrlProperties() throws IllegalArgumentException {
        return mContractProperties.getUrlProperties();
    }

    /**
     * Notifies the listener, then logs the message as an error.
     */
    private void reportFail(String message) {
        if (listener != null) {
            listener.onFail(message);
        }
        LogUtils.e(message);
    }

    /**
     * Swaps contractTask to null under the lock, so only one of timeout, success and error
     * receives a non-null task and reports to the listener.
     */
    private synchronized ContractNetworkTask finishRequest() {
        final ContractNetworkTask task = contractTask;
        contractTask = null;
        return task;
    }

    /**
     * Integer division drops the milliseconds; for example, 1234567 ms gives 1234 seconds.
     */
    public long getCurrentTimestamp() {
        return Long.valueOf(System.currentTimeMillis() / 1000);
    }

    /**
     * A null listener is allowed; results are then dropped without notice.
     */
    public void setListener(BidLoadListener listener) {
        this.listener = listener;
    }
}
