/*
 * Turns MRAID commands from ad web content into Android actions: opening the browser, phone and
 * SMS intents, calendar entries, video playback, orientation locks, saving a picture, screenshots,
 * resize checks and expanding into AdActivity. The host supplies optional listeners through
 * setters, and several handlers skip their work or return null when the listener they need is
 * unset. Expanding first confirms that the application implements ServiceListener with a live ad
 * service and builds an extras bundle through ExpandCalculator. It then either loads a url into a
 * new container and expands two-part once loading completes, or expands one-part at once. Resizing
 * computes a target rect, checks the close region against the container and the resized rect, and
 * either fires one error event or applies the rect.
 */
package com.ixridor.sdk.controllers;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import com.ixridor.sdk.AdformSDK;
import com.ixridor.sdk.activities.AdActivity;
import com.ixridor.sdk.activities.controllers.BaseActivityController;
import com.ixridor.sdk.builders.ExpandCalculator;
import com.ixridor.sdk.builders.MraidCommandBuilder;
import com.ixridor.sdk.containers.AdWebView;
import com.ixridor.sdk.containers.BaseInnerContainer;
import com.ixridor.sdk.containers.SingleInnerContainer;
import com.ixridor.sdk.entities.ClosePositionRules;
import com.ixridor.sdk.entities.ExpandProperties;
import com.ixridor.sdk.entities.ResizeProperties;
import com.ixridor.sdk.entities.ViewCoords;
import com.ixridor.sdk.interfaces.InnerLoaderListener;
import com.ixridor.sdk.interfaces.MraidListener;
import com.ixridor.sdk.network.entities.AdformEnum;
import com.ixridor.sdk.network.entities.Dimen;
import com.ixridor.sdk.network.entities.PicEntity;
import com.ixridor.sdk.network.exceptions.AdParameterException;
import com.ixridor.sdk.network.network.ErrorListener;
import com.ixridor.sdk.network.network.NetworkError;
import com.ixridor.sdk.network.network.NetworkRequest;
import com.ixridor.sdk.network.network.NetworkResponse;
import com.ixridor.sdk.network.network.NetworkTask;
import com.ixridor.sdk.network.network.SuccessListener;
import com.ixridor.sdk.tasks.PictureNetworkTask;
import com.ixridor.sdk.utils.AdApplicationService;
import com.ixridor.sdk.utils.GalleryScanner;
import com.ixridor.sdk.utils.LogUtils;
import com.ixridor.sdk.utils.ResizeUtils;
import com.ixridor.sdk.utils.TranslationKey;
import com.ixridor.sdk.utils.Utils;

import java.util.HashMap;

/**
 * The single Context is used to start every activity, build the save-picture dialog and reach the
 * application-level ad service that expand depends on.
 */
public class MraidController implements MraidListener {

    private final Context context;
    /**
     * Each listener is set by its setter and may be left null; onResize and showResizeErrorMessage
     * call resizeListener without a check, so it must be set before a resize command arrives.
     */
    private OrientationListener orientationListener;
    private ResizeListener resizeListener;
    private ExpandListener expandListener;
    private ScreenshotListener screenshotListener;
    private SavePictureListener savePictureListener;
    private EventListener eventListener;
    private CloseListener closeListener;
    private UseCustomCloseListener useCustomCloseListener;

    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * Both callbacks fire together, click first, after onMraidOpen has already launched the
     * browser.
     */
    public interface EventListener {
        void onAdLeftApplicationEvent();
        void onClickEvent();
    }

    public void setCloseListener(CloseListener closeListener) {
        this.closeListener = closeListener;
    }

    /**
     * Called once per MRAID close command; the controller itself hides or removes nothing.
     */
    public interface CloseListener {
        void onClose();
    }

    public void setScreenshotListener(ScreenshotListener screenshotListener) {
        this.screenshotListener = screenshotListener;
    }

    /**
     * Supplies the view that onMraidGetScreenshot renders and saves.
     */
    public interface ScreenshotListener {
        View getView();
    }

    public void setSavePictureListener(SavePictureListener savePictureListener) {
        this.savePictureListener = savePictureListener;
    }

    /**
     * Gives the web view that receives a STORE_PICTURE error event when the picture download
     * fails.
     */
    public interface SavePictureListener {
        AdWebView getWebView();
    }

    public void setUseCustomCloseListener(UseCustomCloseListener useCustomCloseListener) {
        this.useCustomCloseListener = useCustomCloseListener;
    }

    /**
     * Receives the ad's custom-close flag unchanged.
     */
    public interface UseCustomCloseListener {
        void onUseCustomClose(boolean needsCustomClose);
    }

    public void setOrientationListener(OrientationListener orientationListener) {
        this.orientationListener = orientationListener;
    }

    /**
     * getLastOrientation is consulted only when the ad forces neither landscape nor portrait;
     * setOrientation always receives an ActivityInfo SCREEN_ORIENTATION constant.
     */
    public interface OrientationListener {
        AdformEnum.OrientationType getLastOrientation();
        void setOrientation(int screenOrientation);
    }

    public void setResizeListener(ResizeListener resizeListener) {
        this.resizeListener = resizeListener;
    }

    /**
     * getAdRect and getRootViewRect give the ad's current frame and the bounds a resized ad must
     * stay within, getCloseBounds places the close region for a candidate rect, and onResize
     * applies a rect that passed every check.
     */
    public interface ResizeListener {
        Rect getAdRect();
        Rect getRootViewRect();
        Rect getCloseBounds(ClosePositionRules currentPosition, Rect inContainerRect);
        void onResize(Rect inContainerRect, ResizeProperties properties);
        AdWebView getWebView();
    }

    public void setExpandListener(ExpandListener expandListener) {
        this.expandListener = expandListener;
    }

    /**
     * Provides the measurements fed to ExpandCalculator, the unique id copied into the expand
     * intent, and the containers: onExpandTwoPart receives a freshly loaded container and returns
     * the one to show, while onExpandOnePart supplies one without loading anything.
     */
    public interface ExpandListener {
        View getView();
        String getUniqueId();
        boolean isExpandReady();
        Dimen getStatusBarHeight();
        Dimen getScreenSize();
        boolean getExpandDimBackground();
        ViewCoords getDefaultCoords();
        int getAnimationType();
        BaseInnerContainer onExpandTwoPart(BaseInnerContainer adWebView);
        BaseInnerContainer onExpandOnePart();
    }

    /**
     * Listeners start unset; only the context is required here.
     */
    public MraidController(Context context) {
        this.context = context;
    }

    @Override
    public void onMraidOpen(String url) {
        // The browser opens whether or not listeners exist; the click and left-application events
        // are reported afterwards and only if an EventListener is set.
        Utils.openBrowser(context, url);

        if (eventListener != null){
            eventListener.onClickEvent();
            eventListener.onAdLeftApplicationEvent();
        }
    }

    @Override
    public void onMraidClose() {
       if (closeListener != null) closeListener.onClose();
    }

    @Override
    public void onMraidPhonelUrl(String phoneUrl) {
        if (phoneUrl == null) return;
        if (phoneUrl.contains("//")) phoneUrl = phoneUrl.replaceAll("//", "");
        // Only a leading sms: is replaced, so sms:555 becomes smsto:555; tel: and other schemes
        // are left as they are.
        if (phoneUrl.startsWith("sms:")) phoneUrl = phoneUrl.replaceFirst("^sms:", "smsto:");

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(phoneUrl));
        // NEW_TASK is needed because the context may not be an Activity, and starting an activity
        // from a non-Activity context without it throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onMraidCalendarEvent(Intent calendarIntent) {
        // A null intent is ignored; a non-null one is started exactly as given, so its flags come
        // from the caller.
        if (calendarIntent != null) context.startActivity(calendarIntent);
    }

    @Override
    public void onMraidPlayVideo(String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The MIME type is always video/mp4, whatever the uri points to, so the system offers
        // handlers registered for that type.
        intent.setDataAndType(Uri.parse(uri), "video/mp4");
        context.startActivity(intent);
    }

    @Override
    public void onMraidUseCustomClose(boolean needsCustomClose) {
        if (useCustomCloseListener != null) {
            useCustomCloseListener.onUseCustomClose(needsCustomClose);
        }
    }

    @Override
    public void onMraidExpand(String url, final ExpandProperties expandProperties) {
        // Without an ExpandListener there is nothing to measure or show, so the command is dropped
        // silently.
        if (expandListener == null) return;

        // expand() later stores the container in the application's ad service, so the application
        // class must implement ServiceListener; otherwise the failure is logged and the expand is
        // abandoned.
        if (!(context.getApplicationContext() instanceof AdApplicationService.ServiceListener)) {
            LogUtils.e("Error in resize/expand. Could not find global AdApplicationService initialization. " +
                    "Have you declared an Application to implement AdApplicationService.ServiceListener ?");
            return;
        }

        // The service must also exist already; a null service aborts before any calculation is
        // made.
        if (((AdApplicationService.ServiceListener) context.getApplicationContext()).getAdService() == null) {
            LogUtils.e("Error in resize/expand. Could not find global AdApplicationService initialization. " +
                    "Have you called AdApplicationService.init() ?");
            return;
        }

        final Bundle extraBundle;
        try {
            // Combines the listener's animation type, default coordinates, status bar height and
            // screen size with the requested width and height; the two calculate steps derive
            // further entries from these inputs, and a failure in any step surfaces as
            // AdParameterException, which ends the expand after logging.
            extraBundle = ExpandCalculator
                    .start()
                    .addInt("OUTPUT_ANIMATION_TYPE", expandListener.getAnimationType())
                    .addViewCoords("OUTPUT_DEFAULT_POS", expandListener.getDefaultCoords())
                    .addDimen("INPUT_STATUS_BAR_HEIGHT", expandListener.getStatusBarHeight())
                    .addDimen("INPUT_SCREEN_SIZE", expandListener.getScreenSize())
                    .addDimen("INPUT_RESIZE_DIMEN", new Dimen(expandProperties.getWidth(), expandProperties.getHeight()))
                    .calculateAndAddSize()
                    .calculateStatusBarVisibility()
                    .build();
        } catch (AdParameterException e) {
            LogUtils.e("Error calculating expand parameters.", e);
            return;
        }

        // Readiness is checked only after the calculation, so a listener that is not ready still
        // costs the computation, but nothing is loaded or shown.
        if (!expandListener.isExpandReady()) return;

        // A url means a two-part expand, where the url is loaded into a new container and the
        // activity starts only after loading completes; a null url means a one-part expand that
        // starts immediately.
        if (url != null) {
            // Only onLoadComplete moves the expand forward; readiness, parameter updates and
            // content validation are ignored, and a non-MRAID report is only logged.
            InnerLoaderListener loaderListener = new InnerLoaderListener() {
                @Override
                public void onReady(BaseInnerContainer adWebView) {
                }

                @Override
                public void onBannerNotMraid(BaseInnerContainer adWebView) {
                    LogUtils.e("Banner reported as not mraid!");
                }

                @Override
                public void onParamUpdate(BaseInnerContainer adWebView) {
                    //ignore
                }

                @Override
                public void onJSContentValidation(BaseInnerContainer adWebView, boolean allowed) {
                    //ignore
                }

                @Override
                public void onLoadComplete(BaseInnerContainer adWebView) {
                    // Checked again because the listener can be replaced or cleared through
                    // setExpandListener while the url loads.
                    if (expandListener != null) {
                        expand(
                                expandListener.onExpandTwoPart(adWebView),
                                expandProperties,
                                extraBundle,
                                AdformEnum.ExpandType.TWO_PART,
                                expandListener.getExpandDimBackground());
                    }
                }
            };

            // Built with the expand view's context and the loader listener above; showContent
            // starts loading the url, and the flow continues in onLoadComplete.
            SingleInnerContainer innerWebView = new SingleInnerContainer(expandListener.getView().getContext(), loaderListener, null);
            innerWebView.showContent(url, false, true, false);
        } else {
            expand(
                    expandListener.onExpandOnePart(),
                    expandProperties,
                    extraBundle,
                    AdformEnum.ExpandType.ONE_PART,
                    expandListener.getExpandDimBackground()
            );
        }
    }

    private void expand(final BaseInnerContainer innerWebView,
                        final ExpandProperties expandProperties,
                        final Bundle extraBundle,
                        final AdformEnum.ExpandType expandType,
                        final boolean dimBackground) {
        // AdActivity asks this object for the controller type and has it fill the launch intent,
        // so the extras are written when fillIntentData runs, not when expand is called.
        final BaseActivityController.ActivityCreationInterface intentFiller = new BaseActivityController.ActivityCreationInterface() {
            @Override
            public BaseActivityController.Type getControllerType() {
                return BaseActivityController.Type.EXPAND;
            }

            @Override
            public Intent fillIntentData(Intent intent) {
                // The expand properties join the calculated values in the same bundle, sent as
                // WEB_EXTRA, while EXPAND_TYPE carries the enum value for ONE_PART or TWO_PART.
                extraBundle.putSerializable("EXTRA_EXPAND_PROPERTIES", expandProperties);

                intent.putExtra("BUNDLE_ACTIVITY_UNIQUE_ID", expandListener.getUniqueId());
                intent.putExtra("WEB_EXTRA", extraBundle);
                intent.putExtra("EXPAND_TYPE", expandType.getValue());
                intent.putExtra("DIM_OVERLAY_ENABLED", dimBackground);
                ((AdApplicationService.ServiceListener) context.getApplicationContext()).getAdService().setInnerContainer(innerWebView);
                // The line above stores the container in the application's ad service because a
                // view object cannot travel in intent extras; it relies on onMraidExpand having
                // already found a non-null service.
                return intent;
            }
        };

        AdActivity.startActivity(context, intentFiller);
    }

    @Override
    public void onMraidSetOrientation(boolean allowOrientationChange, AdformEnum.ForcedOrientation orientation) {
        // Without a listener, orientation requests are ignored.
        if (orientationListener == null) return;

        // When the ad forbids rotation the screen is locked: LANDSCAPE and PORTRAIT lock to that
        // orientation, and any other forced value locks to the last recorded one.
        if (!allowOrientationChange) {
            int requestedOrientation;
            switch (orientation) {
                case LANDSCAPE:
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    orientationListener.setOrientation(requestedOrientation);
                    break;
                case PORTRAIT:
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    orientationListener.setOrientation(requestedOrientation);
                    break;
                default:
                    // Example: a forced value other than landscape or portrait with a last
                    // orientation of LANDSCAPE gives SCREEN_ORIENTATION_LANDSCAPE, while any other
                    // last orientation, including null, gives portrait.
                    AdformEnum.OrientationType lastOrientation = orientationListener.getLastOrientation();
                    requestedOrientation = lastOrientation == AdformEnum.OrientationType.LANDSCAPE ?
                            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE :
                            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    orientationListener.setOrientation(requestedOrientation);
                    break;
            }
        } else {
            // Allowing change unlocks with UNSPECIFIED so the system chooses again, whatever
            // forced orientation was sent.
            int requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            orientationListener.setOrientation(requestedOrientation);
        }
    }

    @Override
    public void onMraidSavePicture(final String url) {

        // Each dialog text starts as an English default and is replaced separately when the SDK
        // translation map holds its key; a null map keeps all four defaults.
        HashMap<TranslationKey, String> translations = AdformSDK.getTranslations();
        String title = "Picture store";
        String message = "Do you want to save this image to photos?";
        String negativeButton = "Cancel";
        String positiveButton = "Ok";

        if (translations != null) {
            if (translations.containsKey(TranslationKey.STORE_PICTURE_TITLE)) {
                title = translations.get(TranslationKey.STORE_PICTURE_TITLE);
            }
            if (translations.containsKey(TranslationKey.STORE_PICTURE_MESSAGE)) {
                message = translations.get(TranslationKey.STORE_PICTURE_MESSAGE);
            }
            if (translations.containsKey(TranslationKey.STORE_PICTURE_CANCEL)) {
                negativeButton = translations.get(TranslationKey.STORE_PICTURE_CANCEL);
            }
            if (translations.containsKey(TranslationKey.STORE_PICTURE_OK)) {
                positiveButton = translations.get(TranslationKey.STORE_PICTURE_OK);
            }
        }

        // Cancel has no handler and the dialog is cancelable, so dismissing it does nothing; only
        // the positive button starts a download.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(negativeButton, null)
                .setPositiveButton(positiveButton, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // The target is the Pictures folder under external storage; the task
                            // receives the url and this folder and reports the saved file path
                            // through PicEntity.
                            String fileDir = Environment.getExternalStorageDirectory() + "/Pictures";
                            PictureNetworkTask task = new PictureNetworkTask(NetworkRequest.Method.GET, url, fileDir);
                            task.setSuccessListener(new SuccessListener<PicEntity>() {
                                @Override
                                public void onSuccess(NetworkTask task, NetworkResponse<PicEntity> response) {
                                    // A saved file is passed to GalleryScanner with the
                                    // application context so it can be indexed; no success event
                                    // is sent back to the ad.
                                    GalleryScanner.newInstance().scanFile(context.getApplicationContext(),
                                            response.getEntity().getPicFilePath());
                                }
                            });

                            task.setErrorListener(new ErrorListener() {

                                @Override
                                public void onError(NetworkTask task, NetworkError error) {
                                    // A download failure is reported to the ad as a STORE_PICTURE
                                    // error carrying the network message, and only when a
                                    // SavePictureListener is set.
                                    if (savePictureListener != null) {
                                        savePictureListener.getWebView().fireErrorEvent(
                                                MraidCommandBuilder.MraidJavascriptCommand.STORE_PICTURE,
                                                String.format("Error saving to file! %s", error.getMessage()));
                                    }
                                }
                            });

                            task.execute();
                        } catch (Exception e) {
                            LogUtils.e(e.getMessage(), e);
                        }
                    }
                }).setCancelable(true).create().show();

    }

    @Override
    public String onMraidGetScreenshot() {
        // Returns null when no listener is set; otherwise returns whatever string
        // Utils.saveScreenshot produces for the listener's view.
        if (screenshotListener == null) return null;
        return Utils.saveScreenshot(context, screenshotListener.getView());
    }

    private void showResizeErrorMessage(MraidCommandBuilder.MraidJavascriptCommand javascriptCommand, String message,
                                        String logMessage) {
        // The error event reaches the ad only when a web view exists, but the log message is
        // written in every case.
        if (resizeListener.getWebView() != null)
            resizeListener.getWebView().fireErrorEvent(javascriptCommand, message);

        LogUtils.w(logMessage);
    }

    @Override
    public void onResize(int width, int height, int offsetX, int offsetY, ClosePositionRules closePosition,
                         boolean allowOffScreen) {
        // Logged before validation, so rejected requests still appear in the debug log.
        LogUtils.d("onResize:width:" + width + ",height" + height +
                                          ",offsetX:" + offsetX +
                                          ",offsetY:" + offsetY +
                                          ",closePosition:" + closePosition +
                                          ",allowOffscreen:" + allowOffScreen);

        // Calculate the resize rect:
        ResizeProperties resizeProperties = new ResizeProperties(width, height, offsetX, offsetY, closePosition, allowOffScreen);
        // The ad's current frame and the root view bounds go to ResizeUtils, which places the
        // requested size and offsets inside the container and returns null when the result cannot
        // fit.
        Rect mraidAdFrame = resizeListener.getAdRect();
        Rect containerRect = resizeListener.getRootViewRect();
        Rect inContainerRect = ResizeUtils.calculateResizeRect(resizeProperties, containerRect, mraidAdFrame, true);

        if (inContainerRect == null) {
            // The resize rect could not be fitted into the max size: fire error event
            showResizeErrorMessage(MraidCommandBuilder.MraidJavascriptCommand.RESIZE,
                    "resizeProperties specified ad size is bigger than screen size",
                    "resizeProperties specified ad size is bigger than screen size");
            return;
        }

        // check close region
        Rect closeRect = resizeListener.getCloseBounds(closePosition, inContainerRect);
        // If the close indicator is not wholly contained within the max size: fire error event
        if (closeRect != null && !containerRect.contains(closeRect)) {
            // The two close checks run in order, so a close region outside the container reports
            // that error first even if it is also outside the resized ad; a null close rect skips
            // both checks and the resize goes ahead.
            showResizeErrorMessage(MraidCommandBuilder.MraidJavascriptCommand.RESIZE,
                    "close region is not visible within the max allowed size",
                    "close region is not visible within the max allowed size");
            return;
        }

        // If the close indicator is not wholly contained within the new resized ad element: fire error event
        if (closeRect != null && !inContainerRect.contains(closeRect)) {
            showResizeErrorMessage(MraidCommandBuilder.MraidJavascriptCommand.RESIZE,
                    "close region is not visible in the resized ad",
                    "close region is not visible in the resized ad");
            return;
        }

        // If these preconditions are met, perform the resize.
        resizeListener.onResize(inContainerRect, resizeProperties);
    }
}
