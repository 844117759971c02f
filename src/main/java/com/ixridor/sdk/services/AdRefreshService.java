/*
 * Drives repeated ad contract requests. onStartService sends a full contract request at once, and
 * each response or error decides when the next one is scheduled. The success and error listeners
 * clear the previous contract values and record the refresh interval, banner size and impression
 * URL from an AdServingEntity. They then pass the entity to observers and call
 * scheduleNextGetInfo. VAST wrapper responses go to a VastWrapperController instead, whose
 * callbacks into this class do the notify-and-schedule step. Pause and resume measure against
 * timerStop, and a failed video request can switch to a fallback tag and be retried immediately.
 */
package com.ixridor.sdk.services;

import com.ixridor.sdk.AdformSDK;
import com.ixridor.sdk.controllers.AbsLoaderController;
import com.ixridor.sdk.controllers.VastWrapperController;
import com.ixridor.sdk.entities.ObservableService;
import com.ixridor.sdk.entities.vast.VASTRoot;
import com.ixridor.sdk.interfaces.ContractParameterListener;
import com.ixridor.sdk.network.builders.RequestPropertyBuilder2;
import com.ixridor.sdk.network.entities.AdServingEntity;
import com.ixridor.sdk.network.entities.AdformEnum;
import com.ixridor.sdk.network.entities.BannerSizeEntity;
import com.ixridor.sdk.network.network.ContractResponse;
import com.ixridor.sdk.network.network.ErrorListener;
import com.ixridor.sdk.network.network.NetworkError;
import com.ixridor.sdk.network.network.NetworkResponse;
import com.ixridor.sdk.network.network.NetworkTask;
import com.ixridor.sdk.network.network.SuccessListener;
import com.ixridor.sdk.network.tasks.ContractNetworkTask;
import com.ixridor.sdk.tasks.FullContractNetworkTask;
import com.ixridor.sdk.utils.LogUtils;

import java.io.Serializable;

/**
 * The base class for automatic advertisement refresh logic.
 *
 * Sends full contract requests repeatedly, waiting the refresh interval
 * defined by the last contract response between requests.
 */
public class AdRefreshService extends ObservableService implements Serializable, VastWrapperController.VastWrapperServiceListener {

    /**
     * Supplies the URL and POST body builders for every request. While it is null, getRequest
     * builds a task with null URL properties, doBeforeExecution returns null, and both listeners
     * stop after resetting parameters without scheduling another request.
     */
    protected transient ContractParameterListener contractParameterListener;

    /**
     * Read only by retryRequest, to decide whether a failed video request may switch to its
     * fallback master tag.
     */
    protected transient AbsLoaderController.ParamListener paramListener;

    protected transient VideoFallbackListener videoFallbackListener;

    /**
     * Time at which the pending request is due, set to getCurrent() plus the scaled interval;
     * onPauseService and onResumeService measure the remaining wait against it.
     */
    protected long timerStop;

    protected long timerPauseOffset = 0;

    /**
     * Refresh interval from the last AdServingEntity response. -1 means none was received since
     * resetParams, and scheduleNextGetInfo then uses 30; 0 freezes the service.
     */
    protected long contractRefreshInterval = -1;

    public static final boolean DEBUG = false;

    protected BannerSizeEntity bannerSize;
    /**
     * Lower bound for the delay scheduleRequest gets on resume.
     */
    public static final int DEFAULT_DELAY = 1000;

    /**
     * Impression URL of the last AdServingEntity response, cleared by resetParams before each new
     * response is handled.
     */
    protected String contractImpressionUrl;


    /**
     * Created once per instance and attached to every task from getRequest, so all requests report
     * into the same handlers.
     */
    transient SuccessListener successListener = createSuccessListener();
    transient ErrorListener errorListener = createErrorListener();

    /**
     * Registered with this service as its listener, so wrapper results come back through
     * onVastWrapperResponse and onVastWrapperError.
     */
    protected transient VastWrapperController mVastWrapperController = createVastWrapperController();


    /**
     * Creates new repeated request and sets the trigger time for repeat
     */
    protected void scheduleNextGetInfo() {
        // Worked cases: an interval of 45 puts timerStop 45 * 1000 past getCurrent(), and an
        // interval of 0 freezes. An interval of -1 (nothing received) becomes 30. Any value below
        // -1 becomes 0, which freezes once a request has been counted and otherwise schedules with
        // no delay.
        long waitInMs = contractRefreshInterval > -1 ? contractRefreshInterval : 0;
        if (contractRefreshInterval == 0) {
            freezeService();
            return;
        } else if (contractRefreshInterval == -1){
            waitInMs = 30;
        }

        if (waitInMs == 0 && requestSequenceNumber > 0) {
            freezeService();
            return;
        }
        // timerStop is kept as the absolute due time, and the delay handed to scheduleRequest is
        // derived from it.
        timerStop = getCurrent() + waitInMs * 1000;
        scheduleRequest(getRequest(), timerStop - getCurrent());

    }

    /**
     * Creates full contract request.
     *
     * @return prepared contract request for sending
     */
    protected FullContractNetworkTask getRequest() {
        // Transient fields are not restored by Java deserialization, so the listeners may be null
        // here and are rebuilt before use.
        if (successListener == null) {
            successListener = createSuccessListener();
        }
        if (errorListener == null) {
            errorListener = createErrorListener();
        }
        // The URL properties may be null when no listener is set or building fails; see
        // getUrlProperties.
        FullContractNetworkTask resultContractNetworkTask = new FullContractNetworkTask(getUrlProperties());
        resultContractNetworkTask.setSuccessListener(successListener);
        resultContractNetworkTask.setErrorListener(errorListener);
        return resultContractNetworkTask;
    }


    /**
     * Returns null when there is no listener, when the listener gives no URL builder, or when
     * build() throws IllegalArgumentException, which is logged rather than propagated.
     */
    String getUrlProperties() {
        if (contractParameterListener == null) {
            return null;
        }
        try {
            return contractParameterListener.getUrlProperties() == null ? null : contractParameterListener.getUrlProperties().build();
        } catch (IllegalArgumentException e) {
            LogUtils.e(e.getMessage(), e);
            return null;
        }
    }


    /**
     * Adds POST data to request.
     *
     * @param networkTask request to modify
     * @return modified request
     */
    @Override
    protected FullContractNetworkTask doBeforeExecution(FullContractNetworkTask networkTask) {
        // Returns null instead of the task when there is no listener or the body builder throws
        // IllegalArgumentException. Otherwise the built JSON becomes the request body, and the
        // custom-data flag is stored on the task for onSuccess to read.
        try {
            if (contractParameterListener != null) {
                RequestPropertyBuilder2 properties = contractParameterListener.getRequestProperties();
                String jsRequest = properties.build();
                LogUtils.d("Request params: " + jsRequest);
                networkTask.setCustomDataSet(properties.hasCustomData());
                networkTask.setJsonEntity(jsRequest);
            } else {
                return null;
            }
        } catch (IllegalArgumentException e) {
            LogUtils.e(e.getMessage(), e);
            return null;
        }
        return networkTask;
    }


    /**
     * Start service.
     */
    @Override
    protected void onStartService() {
        // The first request goes out with no delay; later ones are timed by scheduleNextGetInfo.
        scheduleRequest(getRequest(), 0);
    }

    /**
     * Stops service.
     */
    @Override
    protected void onStopService() {
        // Clearing the interval and impression URL makes a restarted service behave as if no
        // contract had been received.
        resetParams();
        if(mVastWrapperController != null){
            mVastWrapperController.onStopService();
        }

    }

    /**
     * Pause service.
     */
    @Override
    protected void onPauseService() {
        timerPauseOffset = timerStop - getCurrent();
        if(mVastWrapperController != null){
            mVastWrapperController.onPauseService();
        }
    }

    /**
     * Resume service.
     */
    @Override
    protected void onResumeService() {
        // Example: if the request was due 400 after getCurrent(), resume waits DEFAULT_DELAY of
        // 1000; if it was due 5000 ahead, it waits 5000. An overdue timer also gives 1000. A new
        // request is built with getRequest().
        long delay = timerStop - getCurrent();
        scheduleRequest(getRequest(), delay > DEFAULT_DELAY ? delay : DEFAULT_DELAY);
    }

    /**
     * Freeze service.
     */
    @Override
    protected void onFreezeService() {
    }


    /**
     * Send error notification to observers
     *
     * @param error error
     */
    private void notifyError(NetworkError error) {
        setChanged();
        notifyObservers(error);
    }

    /**
     * Return request count
     */
    public int getLoadCount() {
        // The counter is kept by the superclass; scheduleNextGetInfo also reads it to freeze when
        // the wait is 0 after a request has been counted.
        return requestSequenceNumber;
    }

    @Override
    public Status getStatus() {
        return super.getStatus();
    }

    /**
     * Create success NetworkTask listener
     *
     * @return Success listener object
     */
    private SuccessListener createSuccessListener() {
        return new SuccessListener() {
            @Override
            public void onSuccess(NetworkTask networkTask, NetworkResponse response) {
                // The casts assume each task using this listener is a contract task returning a
                // ContractResponse, as the tasks from getRequest are.
                ContractResponse contractResponse = (ContractResponse) response;
                AdformEnum.BannerType bannerType = contractResponse.getBannerType();
                // Reset runs before the new response is read, so a response without an ad entity
                // leaves the interval at -1 and the next wait uses 30.
                resetParams();
                // A service whose listener was removed stops here: nothing is notified and no
                // further request is scheduled.
                if (contractParameterListener == null) {
                    return;
                }
                // The flag was set in doBeforeExecution from the request body builder.
                if (((ContractNetworkTask)networkTask).isCustomDataSet()) {
                    AdformSDK.setCustomDataAsSent();
                }
                if (contractResponse.getEntity() != null) {
                    if (contractResponse.getEntity() instanceof AdServingEntity) {
                        AdServingEntity adServingEntity = (AdServingEntity) contractResponse.getEntity();
                        if (adServingEntity.getAdEntity() != null) {
                            contractRefreshInterval = adServingEntity.getAdEntity().getRefreshInterval();
                            bannerSize = adServingEntity.getAdEntity().getBannerSizeEntity();
                        }
                        contractImpressionUrl = AdServingEntity.getImpressionUrl(adServingEntity);
                    } else if(contractResponse.getEntity() instanceof VASTRoot){
                        VASTRoot vastRoot = (VASTRoot)contractResponse.getEntity();
                        if(mVastWrapperController == null){
                            mVastWrapperController = createVastWrapperController();
                        }

                        // Wrappers are resolved first, and the controller's callbacks notify
                        // observers and schedule the next request, so returning here keeps that
                        // from happening twice.
                        if(mVastWrapperController.isVastWrapper(vastRoot)){
                            mVastWrapperController.loadWrapper(vastRoot, true);
                            return;
                        }

                    }
                    // Both non-wrapper VAST and AdServingEntity reach observers here; for VAST the
                    // interval is still -1 after resetParams.
                    triggerObservers(contractResponse.getEntity());
                    scheduleNextGetInfo();
                } else {
                    // An empty entity is treated as a failure with no error object, and its banner
                    // type still lets a video response use its fallback.
                    retryRequest(null, bannerType);
                }
            }
        };
    }


    private VastWrapperController createVastWrapperController(){
        VastWrapperController controller = new VastWrapperController();
        controller.setListener(this);
        return controller;
    }

    /**
     * Creates new error NetworkTask listener
     *
     * @return error listener object
     */
    private ErrorListener createErrorListener() {
        return new ErrorListener() {
            @Override
            public void onError(NetworkTask networkTask, NetworkError error) {
                // Same early stop as in the success listener when no contract parameter listener
                // is set.
                resetParams();
                if (contractParameterListener == null) {
                    return;
                }
                retryRequest(error, null);
            }
        };
    }

    /**
     * Schedules the next request and notifies observers of the error, if any.
     * A failed video request is retried at once as a fallback when one is available.
     *
     * @param error networks error
     * @param adType banner type of the failed response
     */
    void retryRequest(NetworkError error, AdformEnum.BannerType adType) {
        // Fallback needs a video type, a fallback master tag id other than -1 and a request that
        // is not already the fallback. In that case observers get no error and the new request is
        // sent at once. Calls from the error listener pass a null type, so they never take this
        // branch.
        if (adType == AdformEnum.BannerType.VIDEO) {
            if (paramListener != null &&
                    paramListener.getFallbackMasterTagId() != -1 && !paramListener.isThisFallback()) {
                onVideoFallback();
                scheduleRequest(getRequest(), 0);
                return;
            }
        }
        if (error != null) {
            notifyError(error);
        }
        scheduleNextGetInfo();
    }

    /**
     * A local copy is kept so the null check and the call use the same reference.
     */
    void onVideoFallback() {
        VideoFallbackListener fallbackListener = videoFallbackListener;
        if (fallbackListener != null) {
            fallbackListener.onVideoFallback();
        }
    }

    @Override
    public void onVastWrapperResponse(VASTRoot vastRoot) {
        // Wrapper results follow the same notify-then-schedule order as direct responses.
        triggerObservers(vastRoot);
        scheduleNextGetInfo();
    }

    @Override
    public void onVastWrapperError(NetworkError error) {
        // Wrapper errors are reported to observers and the next request is scheduled.
        notifyError(error);
        scheduleNextGetInfo();
    }


    public String getContractImpressionUrl() {
        return contractImpressionUrl;
    }

    /**
     * Reset contract params before the next request.
     */
    protected void resetParams() {
        // -1 is the "no interval received" value that scheduleNextGetInfo turns into 30.
        contractRefreshInterval = -1;
        contractImpressionUrl = null;
    }

    /**
     * Set contract parameters listener
     *
     * @param listener listener for controller
     */
    public void setContractParameterListener(ContractParameterListener listener) {
        this.contractParameterListener = listener;
    }

    /**
     * Set param listener
     *
     * @param listener listener for controller
     */
    public void setParamListener(AbsLoaderController.ParamListener listener) {
        this.paramListener = listener;
    }

    /**
     * Set video fallback listener
     *
     * @param listener listener for controller
     */
    public void setVideoFallbackListener(VideoFallbackListener listener) {
        this.videoFallbackListener = listener;
    }

    public interface VideoFallbackListener {
        void onVideoFallback();
    }


}
