package com.ixridor.sdk.controllers;

import com.ixridor.sdk.entities.vast.VASTAd;
import com.ixridor.sdk.entities.vast.VASTExtensions;
import com.ixridor.sdk.entities.vast.VASTImpression;
import com.ixridor.sdk.entities.vast.VASTInLine;
import com.ixridor.sdk.entities.vast.VASTRoot;
import com.ixridor.sdk.entities.vast.VASTTrackingEvents;
import com.ixridor.sdk.entities.vast.VASTVideoClicks;
import com.ixridor.sdk.entities.vast.VASTWrapper;
import com.ixridor.sdk.helpers.VastTaskHelper;
import com.ixridor.sdk.network.network.ErrorListener;
import com.ixridor.sdk.network.network.NetworkError;
import com.ixridor.sdk.network.network.NetworkResponse;
import com.ixridor.sdk.network.network.NetworkTask;
import com.ixridor.sdk.network.network.SuccessListener;
import com.ixridor.sdk.tasks.RawNetworkTask;
import com.ixridor.sdk.utils.LogUtils;
import com.ixridor.sdk.utils.StringUtils;

import java.util.ArrayList;

/**
 * Class to control redirections of VAST ads to another InLine or Wrapper ad description.
 */
public class VastWrapperController {

    /**
     * Must be set through setListener before loading, because it is called without a null check.
     */
    private VastWrapperServiceListener listener;
    private RawNetworkTask vastTask;

    /**
     * The first wrapper counts too. After six loaded wrappers, a further wrapper response ends
     * with an error.
     */
    public static final int MAX_LOAD_COUNT = 6;
    private boolean followAdditionalWrappers = true;
    /**
     * Holds the wrappers followed in this chain, in load order. Their trackers are merged into the
     * final InLine ad.
     */
    ArrayList<VASTWrapper> loadedWrappers = new ArrayList<>();

    /**
     * Checks if VASTRoot is a wrapper type
     *
     * @param root Vast root which should be checkd for being a wrapper type.
     * @return True if the root is a wrapper, false otherwise.
     */
    public boolean isVastWrapper(VASTRoot root) {
        // Only the first ad is inspected, and root itself must not be null.
        if (root.getAds() != null && root.getAds().size() > 0) {
            VASTAd ad = root.getAds().get(0);
            if (ad.getWrapper() != null
                    && ad.getWrapper().getAdTagUri() != null
                    && !StringUtils.isEmpty(ad.getWrapper().getAdTagUri().getText())) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * loadWrapper
     *
     * @param root    VASTRoot
     * @param restart boolean
     */
    public void loadWrapper(VASTRoot root, boolean restart) {
        if (!isVastWrapper(root)) {
            listener.onVastWrapperError(new NetworkError(NetworkError.Type.SERVER,
                    0,
                    "Vast wrapper without ad tag uri"));
            return;
        }
        // Pass restart true at the start of a new chain. Otherwise wrappers from an earlier chain
        // stay counted and their trackers are merged again.
        if (restart) {
            reset();
        }

        VASTWrapper vastWrapper = getVastWrapper(root);
        followAdditionalWrappers = vastWrapper.isFollowAdditionalWrappers();

        // The wrapper is recorded before the request, so the count check in handleResponse already
        // includes it.
        loadedWrappers.add(vastWrapper);
        executeVastWrapperTask(vastWrapper.getAdTagUri().getText());
    }

    /**
     * executeVastWrapperTask
     *
     * @param url String
     */
    private void executeVastWrapperTask(String url) {
        // Only the latest request is kept for cancelling.
        vastTask = VastTaskHelper.loadVASTUsingUrl(
                url,
                new SuccessListener<VASTRoot>() {
                    @Override public void onSuccess(
                            NetworkTask task, NetworkResponse<VASTRoot> response) {
                        handleResponse(response);
                    }
                },
                new ErrorListener() {
                    @Override public void onError(NetworkTask task, NetworkError error) {
                        LogUtils.e("Vast Wrapper error: " + error.toString());
                        listener.onVastWrapperError(error);
                    }
                }
        );
    }

    /**
     * Handle resposne
     *
     * @param response NetworkResponse<VASTRoot>
     */
    void handleResponse(NetworkResponse<VASTRoot> response) {
        VASTRoot root = response.getEntity();
        // No entity means loading or parsing failed; the error from the response is passed on.
        if (root == null) {
            listener.onVastWrapperError(response.getError());
            return;
        }

        // A non-wrapper ends the chain, so the wrappers' trackers are merged into it before it is
        // handed over.
        if (!isVastWrapper(root)) {

            addLoadedWrappersEvents(root);

            listener.onVastWrapperResponse(root);
            return;
        }

        // This is checked before followAdditionalWrappers, so the limit error takes precedence.
        if (loadedWrappers.size() >= MAX_LOAD_COUNT) {
            NetworkError error = new NetworkError(NetworkError.Type.SERVER, 0,
                    "Maximum VAST wrapper redirects reached(total redirects:"
                            + MAX_LOAD_COUNT + ")");
            listener.onVastWrapperError(error);
            return;
        }

        if (!followAdditionalWrappers) {
            NetworkError error = new NetworkError(NetworkError.Type.SERVER, 0,
                    "Received wrapper when follow additional wrappers is set to false");
            listener.onVastWrapperError(error);
            return;
        }

        // loadWrapper reads the flag from the wrapper just loaded, so it governs the next response,
        // not this one.
        loadWrapper(root, false);
    }

    /**
     * Add all events from the wrapper to InLine ad.
     *
     * @param root Vast Ad representation which InLine ad will be used to add the events.
     */
    void addLoadedWrappersEvents(VASTRoot root) {
        // Only the first ad's InLine receives the trackers; without one, nothing is merged.
        VASTInLine inLine = getAdInline(root);
        if (inLine == null) {
            return;
        }

        for (VASTWrapper wrapper : loadedWrappers) {

            ArrayList<VASTImpression> wrapperImpressions = wrapper.getImpression();
            VASTTrackingEvents wrapperEvents = getTrackingEvents(wrapper);
            VASTVideoClicks wrapperVideoClicks = getVideoClicks(wrapper);
            ArrayList<VASTExtensions.VASTExtension> wrapperExtensions = getExtensions(wrapper);

            // The InLine's lists are extended in place, so the listener sees the merged trackers
            // in the root it receives.
            ArrayList<VASTImpression> impressions = inLine.getImpression();
            if (wrapperImpressions != null) {
                impressions.addAll(wrapperImpressions);
            }

            VASTTrackingEvents trackingEvents = getTrackingEvents(inLine);
            // Tracking events and clicks are merged only when both sides have a linear creative at
            // index 0.
            if (trackingEvents != null && wrapperEvents != null) {
                trackingEvents.getEvents().addAll(wrapperEvents.getEvents());
            }

            VASTVideoClicks videoClicks = getVideoClicks(inLine);
            if (videoClicks != null && wrapperVideoClicks != null) {
                videoClicks.getClickTracking().addAll(wrapperVideoClicks.getClickTracking());
                videoClicks.getCustomClick().addAll(wrapperVideoClicks.getCustomClick());
            }

            if (wrapper.getError() != null) {
                inLine.getError().addAll(wrapper.getError());
            }

            if (wrapperExtensions != null) {
                inLine.getExtensions().getExtensions().addAll(wrapperExtensions);
            }
        }
    }

    /**
     * Get extensions of the wrapper if such exists otherwise null.
     *
     * @param wrapper The ad wrapper which extensions should be returned.
     * @return Extensions from the wrapper if such exists otherwise null.
     */
    private ArrayList<VASTExtensions.VASTExtension> getExtensions(VASTWrapper wrapper) {
        if (wrapper == null) {
            return null;
        }

        if (wrapper.getExtensions() == null) {
            return null;
        }

        if (wrapper.getExtensions().getExtensions() == null) {
            return null;
        }

        // An empty list is reported as null, so callers need to test only for null.
        if (wrapper.getExtensions().getExtensions().size() == 0) {
            return null;
        }

        return wrapper.getExtensions().getExtensions();
    }

    /**
     * Get InLine ad data if such is present. Otherwise null.
     *
     * @param root VAST ad representation with InLine information.
     * @return InLine ad data if such is present. Otherwise null.
     */
    private VASTInLine getAdInline(VASTRoot root) {
        if (root == null) {
            return null;
        }

        if (root.getAds() == null) {
            return null;
        }

        if (root.getAds().size() == 0) {
            return null;
        }

        return root.getAds().get(0).getInLine();
    }

    /**
     * Get the wrapper of the VAST that will have additional ad information.
     *
     * @param root VAST ad representation.
     * @return VAST ad representation additional wrapper with ad information.
     */
    private VASTWrapper getVastWrapper(VASTRoot root) {
        if (root == null) {
            return null;
        }

        if (root.getAds() == null) {
            return null;
        }

        if (root.getAds().size() == 0) {
            return null;
        }

        return root.getAds().get(0).getWrapper();
    }

    /**
     * Get VAST tracking events defined in the ad InLine.
     *
     * @param inLine Ad InLine with tracking events.
     * @return Tracking events that will be tracked for the ad.
     */
    private VASTTrackingEvents getTrackingEvents(VASTInLine inLine) {
        // Only the first creative is looked at; trackers of other creatives are not merged.
        if (isLinearExists(inLine)) {
            return inLine.getCreatives().getCreatives().get(0).getLinear()
                    .getTrackingEvents();
        }
        return null;
    }

    /**
     * Get VAST tracking events defined in the ad wrapper.
     *
     * @param wrapper Ad wrapper with tracking events.
     * @return Tracking events that will be tracked for the ad.
     */
    private VASTTrackingEvents getTrackingEvents(VASTWrapper wrapper) {
        if (isLinearExists(wrapper)) {
            return wrapper.getCreatives().getCreatives().get(0).getLinear()
                    .getTrackingEvents();
        }
        return null;
    }

    /**
     * Get VAST video click events defined in the ad InLine.
     *
     * @param inLine Ad InLine with video click events.
     * @return Video click events that will be tracked for the ad.
     */
    private VASTVideoClicks getVideoClicks(VASTInLine inLine) {
        if (isLinearExists(inLine)) {
            return inLine.getCreatives().getCreatives().get(0).getLinear()
                    .getVideoClicks();
        }
        return null;
    }

    /**
     * Get VAST video click events defined in the ad wrapper.
     *
     * @param wrapper Ad wrapper with video click events.
     * @return Video click events that will be tracked for the ad.
     */
    private VASTVideoClicks getVideoClicks(VASTWrapper wrapper) {
        if (isLinearExists(wrapper)) {
            return wrapper.getCreatives().getCreatives().get(0).getLinear()
                    .getVideoClicks();
        }
        return null;
    }

    /**
     * Checks if the VAST ad InLine has linear video ad.
     *
     * @param inLine Ad InLine for the linear ad check.
     * @return If the ad InLine has linear ad it returns true, otherwise false.
     */
    public boolean isLinearExists(VASTInLine inLine) {
        if (inLine == null) {
            return false;
        }

        if (inLine.getCreatives() == null) {
            return false;
        }

        if (inLine.getCreatives().getCreatives() == null) {
            return false;
        }

        if (inLine.getCreatives().getCreatives().size() == 0) {
            return false;
        }

        return inLine.getCreatives().getCreatives().get(0).getLinear() != null;
    }

    /**
     * Checks if the VAST ad wrapper has linear video ad.
     *
     * @param wrapper Ad wrapper for the linear ad check.
     * @return If the ad wrapper has linear ad it returns true, otherwise false.
     */
    public boolean isLinearExists(VASTWrapper wrapper) {
        if (wrapper == null) {
            return false;
        }

        if (wrapper.getCreatives() == null) {
            return false;
        }

        if (wrapper.getCreatives().getCreatives() == null) {
            return false;
        }

        if (wrapper.getCreatives().getCreatives().size() == 0) {
            return false;
        }

        return wrapper.getCreatives().getCreatives().get(0).getLinear() != null;
    }

    /**
     * Reset all of the loaded wrappers to restart the flow.
     */
    public void reset() {
        // This does not cancel a running request.
        loadedWrappers.clear();
        followAdditionalWrappers = true;
    }

    /**
     * Handler for when service execution stops.
     */
    public void onStopService() {
        if (vastTask != null) {
            vastTask.cancel(true);
        }
    }

    /**
     * Handler for when service execution is paused.
     */
    public void onPauseService() {
        // Pausing cancels the request the same way stopping does; nothing here restarts it.
        if (vastTask != null) {
            vastTask.cancel(true);
        }
    }

    /**
     * Set VAST wrapper service event listener.
     *
     * @param listener VastWrapperServiceListener
     */
    public void setListener(VastWrapperServiceListener listener) {
        this.listener = listener;
    }

    /**
     * Listener for VAST wrapper controller which class uses to notify when response is parsed
     * successfully or when an error occurs with the controller.
     */
    public interface VastWrapperServiceListener {

        /**
         * When wrapper response is parsed successfully, this method is called and loaded
         * information is returned.
         */
        void onVastWrapperResponse(VASTRoot root);

        /**
         * When an error occurs for the controller execution.
         */
        void onVastWrapperError(NetworkError error);
    }

}
