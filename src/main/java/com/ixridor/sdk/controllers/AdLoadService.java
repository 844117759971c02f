/*
 * Builds a contract request from the hooked ContractParameterListener, runs it as a
 * FullContractNetworkTask and reports the result to one Listener. setContractParameterListener
 * must be called before load(), or load() fails at once. A successful response that is a VAST
 * wrapper goes to the VastWrapperController first. The controller calls back through
 * onVastWrapperResponse or onVastWrapperError, so the listener hears the outcome either directly
 * or after the wrapper is resolved. Request failures are logged as well as reported.
 */
package com.ixridor.sdk.controllers;

import com.ixridor.sdk.AdformSDK;
import com.ixridor.sdk.entities.vast.VASTRoot;
import com.ixridor.sdk.interfaces.ContractParameterListener;
import com.ixridor.sdk.network.entities.ContractEntity;
import com.ixridor.sdk.network.network.ErrorListener;
import com.ixridor.sdk.network.network.NetworkError;
import com.ixridor.sdk.network.network.NetworkResponse;
import com.ixridor.sdk.network.network.NetworkTask;
import com.ixridor.sdk.network.network.SuccessListener;
import com.ixridor.sdk.tasks.FullContractNetworkTask;
import com.ixridor.sdk.utils.LogUtils;

public class AdLoadService implements VastWrapperController.VastWrapperServiceListener {

    /**
     * Supplies the request body and URL properties; load() checks it for null before anything
     * else.
     */
    protected transient ContractParameterListener contractParameterListener;
    protected transient VastWrapperController mVastWrapperController;
    private Listener listener;
    private transient AbsLoaderController.ParamListener paramListener;
    /**
     * Attached to every task made by getContractTask, which is why the task can be cast to
     * FullContractNetworkTask below.
     */
    private SuccessListener<ContractEntity> successListener = new SuccessListener<ContractEntity>() {
        @Override
        public void onSuccess(NetworkTask task, NetworkResponse<ContractEntity> response) {

            // A missing response or entity is reported as a load failure.
            if (response == null || response.getEntity() == null) {
                reportFail("Error loading contract. Empty response.");
                return;
            }

            // Custom data is marked as sent only when a response arrives for a request that
            // carried it; the error path does not mark it.
            if (((FullContractNetworkTask)task).isCustomDataSet()) {
                AdformSDK.setCustomDataAsSent();
            }

            if (response.getEntity() instanceof VASTRoot) {
                VASTRoot vastRoot = (VASTRoot) response.getEntity();
                // A wrapper is not the final ad: the wrapper controller resolves it and the
                // listener is told later through onVastWrapperResponse, so returning here keeps
                // the wrapper itself from being reported.
                if (mVastWrapperController.isVastWrapper(vastRoot)) {
                    mVastWrapperController.loadWrapper(vastRoot, true);
                    return;
                }
            }

            if (listener != null) {
                listener.onLoadSuccess(response.getEntity());
            }
        }
    };

    private ErrorListener errorListener = new ErrorListener() {
        @Override
        public void onError(NetworkTask task, NetworkError error) {
            // A null error message leaves only the fixed prefix in the failure text.
            reportFail("Error loading contract. " + (error.getMessage() != null ? error.getMessage() : ""));
        }
    };

    /**
     * Registers itself with the wrapper controller so wrapper results reach the same Listener as
     * direct responses.
     */
    public AdLoadService() {
        super();
        mVastWrapperController = new VastWrapperController();
        mVastWrapperController.setListener(this);
    }

    public void load() {

        if (contractParameterListener == null) {
            reportFail("Contract parameter provider is not hooked!");
            return;
        }

        String requestParams;
        String urlParams;
        boolean customDataSet;
        // Reading the properties can throw IllegalArgumentException, whose message is appended, or
        // NullPointerException when a properties object is null; both become a load failure
        // instead of escaping load().
        try {
            customDataSet = contractParameterListener.getRequestProperties().hasCustomData();
            requestParams = contractParameterListener.getRequestProperties().build();
            urlParams = contractParameterListener.getUrlProperties().build();
        } catch (IllegalArgumentException e) {
            reportFail("Error getting request parameters. " + e.getMessage());
            return;
        } catch (NullPointerException e) {
            reportFail("Error getting request parameters. ");
            return;
        }

        FullContractNetworkTask contractTask = getContractTask(requestParams, urlParams, customDataSet);

        contractTask.execute();
    }

    /**
     * Overridable factory that puts the body, URL and custom-data flag on a new task and wires
     * both result listeners to it.
     */
    protected FullContractNetworkTask getContractTask(String params, String url, boolean customDataSet) {
        LogUtils.d("Generated params: " + params);
        FullContractNetworkTask task = new FullContractNetworkTask(url);
        task.setJsonEntity(params);
        task.setCustomDataSet(customDataSet);
        task.setSuccessListener(successListener);
        task.setErrorListener(errorListener);
        return task;
    }

    /**
     * The listener is notified before the message is logged; with no listener set, the failure is
     * only logged.
     */
    private void reportFail(String description) {
        if (listener != null) {
            listener.onLoadFail(description);
        }
        LogUtils.e(description);
    }

    @Override
    public void onVastWrapperResponse(final VASTRoot response) {
        if (listener != null) {
            listener.onLoadSuccess(response);
        }
    }

    @Override
    public void onVastWrapperError(NetworkError error) {
        if (listener == null) {
            return;
        }
        // A null error gets a generic message instead.
        String errorMessage = error != null ? error.getMessage() : "Vast wrapper error";
        listener.onLoadFail(errorMessage);
    }

    public void setContractParameterListener(ContractParameterListener contractParameterListener) {
        this.contractParameterListener = contractParameterListener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setParamListener(AbsLoaderController.ParamListener paramListener) {
        this.paramListener = paramListener;
    }

    public interface Listener {
        void onLoadSuccess(ContractEntity response);

        void onLoadFail(String description);
    }
}
