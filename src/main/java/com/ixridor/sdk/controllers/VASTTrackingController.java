/*
 * Collects tracking URLs from parsed VAST entities and later requests them with GET. Impression
 * and error URLs go into flat lists, tracking events into a map keyed by source key and then event
 * name, and click URLs into a map keyed by source key. The register methods must run before the
 * matching fire methods, which only read what was stored. Registering the same key again adds to
 * the existing lists rather than replacing them. Progress events are stored under a combined name
 * built by formProgressEvent, and error URLs pass through the macro controller before they are
 * requested.
 */
package com.ixridor.sdk.controllers;

import com.ixridor.sdk.entities.vast.VASTImpression;
import com.ixridor.sdk.entities.vast.VASTTrackingEvents;
import com.ixridor.sdk.entities.vast.VASTVideoClicks;
import com.ixridor.sdk.network.network.NetworkRequest;
import com.ixridor.sdk.tasks.RawNetworkTask;
import com.ixridor.sdk.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Class to control VAST ad tracking events and error events.
 */
public class VASTTrackingController {
    private static final String TAG = VASTTrackingController.class.getSimpleName();

    /**
     * Event names as they appear on a tracking entry. fireTrackingEvents looks up URLs by one of
     * these names, or by a combined progress name from formProgressEvent.
     */
    public static final String TYPE_CREATEVIEW = "creativeView";
    public static final String TYPE_START = "start";
    public static final String TYPE_FIRST_QUARTILE = "firstQuartile";
    public static final String TYPE_MIDPOINT = "midpoint";
    public static final String TYPE_THIRD_QUARTILE = "thirdQuartile";
    public static final String TYPE_COMPLETE = "complete";
    public static final String TYPE_MUTE = "mute";
    public static final String TYPE_UNMUTE = "unmute";
    public static final String TYPE_PAUSE = "pause";
    public static final String TYPE_REWIND = "rewind";
    public static final String TYPE_RESUME = "resume";
    public static final String TYPE_FULLSCREEN = "fullscreen";
    public static final String TYPE_EXIT_FULLSCREEN = "exitFullscreen";
    public static final String TYPE_CLOSE = "close";
    public static final String TYPE_CLOSELINEAR = "closeLinear";
    public static final String TYPE_SKIP = "skip";
    public static final String TYPE_PROGRESS = "progress";

    /**
     * Returns null for the asset, cache and content replacements. The only value a caller supplies
     * to macro substitution is the error code passed to fireErrors.
     */
    final VASTMacroController.MacroReplacement macroReplacement =
            new VASTMacroController.MacroReplacement() {
                @Override
                public String assetReplace() {
                    return null;
                }

                @Override
                public String cacheReplace() {
                    return null;
                }

                @Override
                public String contentReplace() {
                    return null;
                }
            };

    private final VASTMacroController macroController = new VASTMacroController(macroReplacement);

    List<String> impressions = new ArrayList<>();
    List<String> errors = new ArrayList<>();
    /**
     * The outer key is the event source and the inner key is an event name or progress name. Each
     * value lists URLs in the order they were registered.
     */
    Map<String, HashMap<String, ArrayList<String>>> trackingEvents = new HashMap<>();
    Map<String, ArrayList<String>> clickEvents = new HashMap<>();

    /**
     * Saves all given impression event trackUrls.
     */
    public void registerImpressions(ArrayList<VASTImpression> vastImpressions) {
        if (vastImpressions == null) {
            return;
        }
        if (vastImpressions.size() == 0) {
            return;
        }

        // Blank texts are skipped, but duplicates are kept, so the same URL is requested once for
        // each copy.
        for (VASTImpression impression : vastImpressions) {
            if (StringUtils.isEmpty(impression.getText())) {
                continue;
            }
            impressions.add(impression.getText());
        }
    }

    /**
     * Saves all given VAST ad error trackUrls.
     */
    public void registerErrors(List<String> errors) {
        if (errors == null) {
            return;
        }
        if (errors.size() == 0) {
            return;
        }

        for (String error : errors) {
            if (StringUtils.isEmpty(error)) {
                continue;
            }
            this.errors.add(error);
        }
    }

    /**
     * Saves all given tracking events and assigns them with given key.
     *
     * @param vastTrackingEvents VAST ad tracking events.
     * @param key                Key to identify the source of events.
     */
    public void registerTrackingEvents(VASTTrackingEvents vastTrackingEvents, String key) {
        if (StringUtils.isEmpty(key)) {
            return;
        }
        if (vastTrackingEvents == null) {
            return;
        }
        if (vastTrackingEvents.getEvents() == null) {
            return;
        }
        if (vastTrackingEvents.getEvents().size() == 0) {
            return;
        }

        // Reusing the existing map means a second call with the same key appends to the earlier
        // URL lists.
        HashMap<String, ArrayList<String>> urlMap = trackingEvents.get(key);
        if (urlMap == null) {
            urlMap = new HashMap<>();
        }

        // A progress entry must carry its offset in the map key, so it is routed separately. Every
        // other entry is stored under its raw event name.
        for (VASTTrackingEvents.VASTTracking trackingEvent : vastTrackingEvents.getEvents()) {
            if (TYPE_PROGRESS.equals(trackingEvent.getEvent())) {
                addTrackingProgressEvent(urlMap, trackingEvent);
            } else {
                addTrackingEvent(urlMap, trackingEvent);
            }
        }
        // Stores the map, merged with any earlier events, under this key.
        trackingEvents.put(key, urlMap);
    }

    /**
     * Saves all given click events and assigns them with given key.
     *
     * @param videoClicks VAST ad video click events.
     * @param key         Key to identify the source of events.
     */
    public void registerClickEvents(VASTVideoClicks videoClicks, String key) {
        if (StringUtils.isEmpty(key)) {
            return;
        }
        if (videoClicks == null) {
            return;
        }

        // Both lists are appended under the same key, tracking clicks first and custom clicks
        // second. fireClickEvents requests them in that order.
        addClickEvents(clickEvents, key, videoClicks.getClickTracking());
        addClickEvents(clickEvents, key, videoClicks.getCustomClick());
    }

    void addClickEvents(
            Map<String, ArrayList<String>> clickEvents, String key,
            ArrayList<? extends VASTVideoClicks.BaseClickEventTracking> trackingEvents
    ) {
        if (trackingEvents == null) {
            return;
        }
        if (trackingEvents.size() == 0) {
            return;
        }
        if (clickEvents == null) {
            return;
        }
        if (StringUtils.isEmpty(key)) {
            return;
        }

        // As with tracking events, URLs from an earlier call with this key are kept and the new
        // ones follow them.
        ArrayList<String> urlList = clickEvents.get(key);
        if (urlList == null) {
            urlList = new ArrayList<>();
        }

        for (VASTVideoClicks.BaseClickEventTracking trackingEvent : trackingEvents) {
            if (StringUtils.isEmpty(trackingEvent.getText())) {
                continue;
            }
            urlList.add(trackingEvent.getText());
        }
        clickEvents.put(key, urlList);
    }

    void addTrackingEvent(
            HashMap<String, ArrayList<String>> urlMap,
            VASTTrackingEvents.VASTTracking trackingEvent
    ) {
        addUrl(urlMap, trackingEvent.getEvent(), trackingEvent.getText());
    }

    void addTrackingProgressEvent(
            HashMap<String, ArrayList<String>> urlMap,
            VASTTrackingEvents.VASTTracking trackingEvent
    ) {
        // A progress entry without an offset has no threshold to encode, so it is dropped.
        if (StringUtils.isEmpty(trackingEvent.getOffset())) {
            return;
        }

        // A TIME offset takes its number from getOffsetAsTime. Any other type, including a null
        // one, takes it from getOffsetAsPercent. In that null case formProgressEvent then ignores
        // the number.
        String progressEvent = formProgressEvent(trackingEvent.identifyOffsetType(), trackingEvent
                .identifyOffsetType() == VASTTrackingEvents.VASTTracking.OffsetType.TIME
                ? trackingEvent.getOffsetAsTime()
                : trackingEvent.getOffsetAsPercent());

        addUrl(urlMap, progressEvent, trackingEvent.getText());
    }

    /**
     * Builds "progress_<offset>_<type value>". For example, offset 25 with a type whose getValue()
     * is 1 gives "progress_25_1". A null type gives plain "progress". VASTTrackingEventHelper
     * calls this too, so the names it sends match the keys stored here.
     */
    static String formProgressEvent(VASTTrackingEvents.VASTTracking.OffsetType offsetType, long offset) {
        if (offsetType == null) {
            return TYPE_PROGRESS;
        }

        return String.format(
                "%s_%d_%d",
                TYPE_PROGRESS,
                offset,
                offsetType.getValue()
        );
    }

    /**
     * An empty key, a null map or an empty URL adds nothing. The list is created on first use and
     * put back into the map.
     */
    void addUrl(HashMap<String, ArrayList<String>> urlMap, String key, String url) {
        if (StringUtils.isEmpty(key)) {
            return;
        }
        if (urlMap == null) {
            return;
        }
        if (StringUtils.isEmpty(url)) {
            return;
        }

        ArrayList<String> urls = urlMap.get(key);
        if (urls == null) {
            urls = new ArrayList<>();
        }

        urls.add(url);

        urlMap.put(key, urls);
    }

    /**
     * Fires all registered impression trackUrls.
     */
    public void fireImpressions() {
        // Nothing records that impressions were already sent, so each call requests every
        // impression URL again.
        for (String impression : impressions) {
            loadUrl(impression);
        }
    }

    /**
     * Fires all registered tracking error trackUrls.
     *
     * @param errorCode Error code which is used to replace internal error macro in tracking urls.
     */
    public void fireErrors(String errorCode) {
        // Each stored URL is rewritten with the given error code by findMacroAndReplace before it
        // is requested. The stored list itself keeps the original URLs.
        for (String url : errors) {
            loadUrl(macroController.findMacroAndReplace(url, errorCode));
        }
    }

    /**
     * Fires all registered tracking events with given event type and key.
     *
     * @param key       Source of the event.
     * @param eventType Type of the event.
     */
    public void fireTrackingEvents(String key, String eventType) {
        if (StringUtils.isEmpty(key)) {
            return;
        }

        // If the key or the event type has no entry, nothing is fired. A progress event is found
        // only when eventType equals the combined name from formProgressEvent.
        HashMap<String, ArrayList<String>> mapEvents = trackingEvents.get(key);
        ArrayList<String> eventUrls = null;
        if (mapEvents != null) {
            eventUrls = mapEvents.get(eventType);
        }

        if (eventUrls != null) {
            for (String url : eventUrls) {
                loadUrl(url);
            }
        }
    }

    /**
     * Fires all registered tracking click trackUrls with with given key.
     *
     * @param key Source of the url list.
     */
    public void fireClickEvents(String key) {
        if (StringUtils.isEmpty(key)) {
            return;
        }

        // URLs are requested in list order: tracking clicks first, then custom clicks, then the
        // same again for any later registration under this key.
        ArrayList<String> eventUrls = clickEvents.get(key);

        if (eventUrls != null) {
            for (String url : eventUrls) {
                loadUrl(url);
            }
        }
    }

    /**
     * Each non-empty URL starts its own GET task. The response is not read here.
     */
    void loadUrl(String url) {
        if (StringUtils.isEmpty(url)) {
            return;
        }

        RawNetworkTask task = new RawNetworkTask(NetworkRequest.Method.GET, url);
        task.execute();
    }

    /**
     * The getters below return the live collections, so changes made through them alter what later
     * fire calls request.
     */
    public Map<String, ArrayList<String>> getClickEvents() {
        return clickEvents;
    }

    public List<String> getErrors() {
        return errors;
    }

    public List<String> getImpressions() {
        return impressions;
    }

    public Map<String, HashMap<String, ArrayList<String>>> getTrackingEvents() {
        return trackingEvents;
    }
}
