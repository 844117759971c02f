/*
 * Turns a parsed VAST response into at most one playable media object and registers its tracking
 * URLs. pickItems walks root, last ad, inline and creatives in that order. On the way it registers
 * impressions and errors, finds a skip tracking entry, and builds the media object from the first
 * creative with a Linear. Any PickException is logged and leaves mediaObjects as it was, so
 * isMediaObjectValid tells callers whether a media object is available. The second constructor
 * skips all this and wraps one given URI directly.
 */
package com.ixridor.sdk.controllers;

import android.content.Context;

import com.ixridor.sdk.entities.VASTMediaObject;
import com.ixridor.sdk.entities.vast.VASTAd;
import com.ixridor.sdk.entities.vast.VASTCreatives;
import com.ixridor.sdk.entities.vast.VASTCustomTracking;
import com.ixridor.sdk.entities.vast.VASTExtensions;
import com.ixridor.sdk.entities.vast.VASTInLine;
import com.ixridor.sdk.entities.vast.VASTLinear;
import com.ixridor.sdk.entities.vast.VASTRoot;
import com.ixridor.sdk.network.entities.Dimen;
import com.ixridor.sdk.utils.LogUtils;
import com.ixridor.sdk.utils.StringUtils;
import com.ixridor.sdk.utils.TimeSplitObject;

import java.util.ArrayList;

// picks media items and registers tracking events
public class VASTConfigController {
    Dimen screenSize;
    VASTRoot root;
    Context context;

    ArrayList<VASTMediaObject> mediaObjects;
    VASTMediaPicker mediaPicker;
    VASTTrackingController trackingController;

    public VASTConfigController (Context context, Dimen screenSize, VASTRoot root) {
        this.root = root;
        this.screenSize = screenSize;
        this.context = context;

        mediaPicker = new VASTMediaPicker(context);
        trackingController = new VASTTrackingController();
    }

    /**
     * Leaves root, screenSize and mediaPicker unset, so pickItems on this instance stops at
     * handleAd with "No root item!" and keeps the single preset item.
     */
    public VASTConfigController(Context context, String vastURI) {
        this.context = context;
        trackingController = new VASTTrackingController();
        mediaObjects = new ArrayList<>();
        VASTMediaObject mediaObject = new VASTMediaObject(vastURI);
        mediaObjects.add(mediaObject);
    }

    public void pickItems(){
        try{
            VASTAd ad = handleAd(root);
            VASTInLine inLine = handleInline(ad);
            // Impressions and errors are registered before the creatives are checked, so they stay
            // registered even when no media object can be built.
            trackingController.registerImpressions(inLine.getImpression());
            trackingController.registerErrors(inLine.getError());
            VASTCustomTracking.VASTTracking skip = extractSkip(inLine);
            // Assigned only on success; after a PickException the previous list stays, which is
            // null for the first constructor.
            mediaObjects = handleCreatives(inLine, skip);
        }catch (PickException e){
            // Only PickException is caught here; any other runtime exception reaches the caller.
            LogUtils.e("Error picking media items: "+e.getMessage(), e);
        }
    }

    public boolean isMediaObjectValid(){
        if (mediaObjects == null){
            return false;
        }

        // An empty list, as when no creative has a Linear, also counts as invalid.
        return mediaObjects.size() != 0;
    }

    /**
     * Scans extensions in order and returns the first tracking entry whose event is exactly
     * "skip", passing over null or empty events; returns null when there is none.
     */
    VASTCustomTracking.VASTTracking extractSkip(VASTInLine inLine){
        if (inLine == null){
            return null;
        }

        if (inLine.getExtensions() == null){
            return null;
        }

        if (inLine.getExtensions().getExtensions() == null){
            return null;
        }

        if (inLine.getExtensions().getExtensions().size() == 0){
            return null;
        }

        for (VASTExtensions.VASTExtension extension : inLine.getExtensions().getExtensions()){
            VASTCustomTracking customTracking = extension.getCustomTracking();
            if (customTracking != null){
                if (customTracking.getTracking() != null){
                    if (customTracking.getTracking().size() != 0) {

                        for (VASTCustomTracking.VASTTracking tracking : customTracking.getTracking()){
                            if (!StringUtils.isEmpty(tracking.getEvent())) {
                                if(tracking.getEvent().equals("skip")){
                                    return tracking;
                                }
                            }
                        }
                    }
                }
            }
        }

        return null;
    }

    /**
     * Returns at most one item or throws. pickMediaItemFromCreative returns null for a creative
     * without a Linear, so such creatives are skipped and the break follows the first linear one.
     */
    ArrayList<VASTMediaObject> handleCreatives(VASTInLine inline, VASTCustomTracking.VASTTracking skip){
        if (inline == null){
            throw new PickException("No inline to select");
        }

        if (inline.getCreatives() == null){
            throw new PickException("No creatives to select");
        }

        if (inline.getCreatives().getCreatives() == null){
            throw new PickException("No creatives to select");
        }

        if (inline.getCreatives().getCreatives().size() == 0){
            throw new PickException("No creatives to select");
        }

        ArrayList<VASTMediaObject> mediaObjects = new ArrayList<>();
        for (VASTCreatives.VASTCreative creative : inline.getCreatives().getCreatives()){
            // A null creative before the first linear one aborts the whole pick with a
            // PickException; one after it is never reached.
            VASTMediaObject mediaObject = pickMediaItemFromCreative(creative, skip);
            if (mediaObject != null){
                mediaObjects.add(mediaObject);
                break;
            }
        }

        return mediaObjects;
    }

    VASTMediaObject pickMediaItemFromCreative(VASTCreatives.VASTCreative creative, VASTCustomTracking.VASTTracking skip) throws PickException {
        if (creative == null){
            throw new PickException("Creative is null!");
        }

        if (creative.getLinear() == null){
            return null;
        }

        // IllegalArgumentException and NullPointerException from picking, duration parsing or
        // event registration become PickException, so pickItems logs them instead of failing.
        try{
            VASTLinear linear = creative.getLinear();
            VASTMediaObject mediaObject = new VASTMediaObject(mediaPicker.pickWithBestPick(screenSize, linear.getMediaFiles()));
            mediaObject.setSequence(creative.getSequence());
            mediaObject.setDurationInMillis(new TimeSplitObject(linear.getDuration()).calcMillis());
            mediaObject.setLinear(linear);
            mediaObject.setSkipEvent(skip);

            trackingController.registerTrackingEvents(linear.getTrackingEvents(), mediaObject.getUrl());
            trackingController.registerClickEvents(linear.getVideoClicks(), mediaObject.getUrl());

            return mediaObject;
        }catch (IllegalArgumentException e){
            throw new PickException("Could not create MediaObject! "+e.getMessage());
        }catch (NullPointerException e){
            throw new PickException("Could not create MediaObject! ");
        }

    }

    VASTAd handleAd(VASTRoot root) throws PickException {
        if (root == null){
            throw new PickException("No root item!");
        }

        if (root.getAds() == null){
            throw new PickException("No ads to show!");
        }

        if (root.getAds().size() == 0){
            throw new PickException("No ads to show!");
        }

        // Takes the last ad, for example the third of three; earlier ads are ignored.
        return root.getAds().get(root.getAds().size() - 1);
    }

    VASTInLine handleInline(VASTAd ad){
        if (ad == null){
            throw new PickException("No ad to show!");
        }

        if (ad.getInLine() == null){
            throw new PickException("No ad to show!");
        }

        return ad.getInLine();
    }

    public ArrayList<VASTMediaObject> getMediaObjects() {
        return mediaObjects;
    }

    interface TrackRegisterEvents{
    }

    /**
     * Extends IllegalArgumentException and is therefore unchecked, so handleInline and
     * handleCreatives can throw it without declaring it.
     */
    class PickException extends IllegalArgumentException{
        public PickException(String message){
            super(message);
        }
    }

    public VASTTrackingController getTrackingController() {
        return trackingController;
    }
}
