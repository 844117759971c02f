package com.ixridor.sdk.helpers;

import android.content.Context;
import android.content.Intent;

import com.ixridor.sdk.builders.MraidCommandBuilder;
import com.ixridor.sdk.containers.AdWebView;
import com.ixridor.sdk.entities.ClosePositionRules;
import com.ixridor.sdk.entities.ExpandProperties;
import com.ixridor.sdk.entities.Point;
import com.ixridor.sdk.entities.ViewCoords;
import com.ixridor.sdk.interfaces.MraidListener;
import com.ixridor.sdk.mraid.properties.MraidPositionProperty;
import com.ixridor.sdk.mraid.properties.MraidSupportsProperty;
import com.ixridor.sdk.mraid.properties.MraidViewablePercentageProperty;
import com.ixridor.sdk.mraid.properties.MraidViewableProperty;
import com.ixridor.sdk.network.builders.RequestPropertyBuilder2;
import com.ixridor.sdk.network.entities.AdformEnum;
import com.ixridor.sdk.network.entities.Dimen;
import com.ixridor.sdk.network.mraid.properties.CombinedMraidProperty;
import com.ixridor.sdk.network.mraid.properties.MraidBaseProperty;
import com.ixridor.sdk.network.mraid.properties.MraidSizeProperty;
import com.ixridor.sdk.network.mraid.properties.SimpleMraidProperty;
import com.ixridor.sdk.utils.LogUtils;
import com.ixridor.sdk.utils.StringUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * This bridge class is responsible of sending/retrieving MRAID completion
 * statuses between MRAID presenter (webView) and the MRAID controller
 * Usually those completions need business rules to be applied.
 * Due to this we apply them here.
 * Also business rules are placed here e.g. ignore this call,
 * it happens only when in that state, check for the current state, etc.
 */
public class MraidBridge implements MraidListener
{
    // JAVA/JS communication
    public static final String MRAID_JS_INTERFACE = "mraid";
    public static final String VAR_PLACEMENT_TYPE = "placementType";
    public static final String VAR_SUPPORTS = "supports";

    // Constants that are used by forceSettingUpdate method to identify
    // which properties it is needed to force update.
    public static final int UPDATE_CUR_POS = 0;
    /**
     * Ids 0 to 9 are matched by the switch in forceSettingUpdate; any other int is skipped there
     * without error.
     */
    public static final int UPDATE_DEFAULT_POS = 1;
    public static final int UPDATE_SCREEN_SIZE = 2;
    public static final int UPDATE_MAX_SIZE = 3;
    public static final int UPDATE_SUPPORTS = 4;
    public static final int UPDATE_PLACEMENT_TYPE = 5;
    public static final int UPDATE_STATE = 6;
    public static final int UPDATE_SIZE = 7;
    public static final int UPDATE_VISIBLE = 8;
    public static final int UPDATE_VIEWABLE_PERCENTAGE = 9;

    /**
     * Built on the first changeSupports call and then reused, so device capabilities are read only
     * once per bridge.
     */
    private LinkedHashMap<String, MraidBaseProperty> supportsProperties;

    // Variables that store current state of the ad, which will be
    // used to put binding to MRAID state, once it's ready
    private ExpandProperties expandProperties;
    /**
     * Position and size fields stay null until first set. When not given explicitly,
     * defaultPosition and defaultDimen are filled from the first current values.
     */
    private Point currentPosition;
    private Point defaultPosition;
    private Dimen maxSize;
    private Dimen screenSize;
    private Dimen currentDimen;
    private Dimen defaultDimen;
    /**
     * Starts as LOADING, and changeVisibility reports false while the state is LOADING.
     */
    private AdformEnum.PlacementType placementType = AdformEnum.PlacementType.UNKNOWN;
    private AdformEnum.State state = AdformEnum.State.LOADING;
    private boolean visible;
    private boolean useCustomClose = false;
    private boolean allowOrientationChange = true;
    private AdformEnum.ForcedOrientation forcedOrientation = AdformEnum.ForcedOrientation.UNKNOWN;
    /**
     * Stored as a float but only ever set from an int and read back as an int, so no fraction is
     * kept.
     */
    private float viewablePercentage;
    private final Context context;

    private MraidListener mraidListener;
    /**
     * Last request passed to forceSettingUpdate. It is cleared only after a successful push, so it
     * stays set when no web view is bound or a property came back null.
     */
    private int[] propertiesToUpdate;
    private AdWebView webView;

    public MraidBridge(Context context)
    {
        this.context = context;
    }

    /**
     * Change default position of the ad.
     *
     * @param point position to set.
     * @param dimen dimension to set.
     * @return result of whether property was changed.
     */
    public MraidPositionProperty changeDefaultPosition(Point point, Dimen dimen)
    {
        return changeDefaultPosition(point, dimen, false);
    }

    /**
     * Change default position of the ad.
     *
     * @param point       position of property
     * @param dimen       dimension of property
     * @param forceChange enforce change even when value is the same
     * @return result of whether property was changed.
     */
    public MraidPositionProperty changeDefaultPosition(Point point, Dimen dimen, boolean forceChange)
    {
        // Properties are changed only when they are not empty
        if (isPropertyNotValid(point))
        {
            return null;
        }

        // Check if position has actually changed
        if (point.equals(defaultPosition) && !forceChange)
        {
            return null;
        }

        defaultPosition = point;

        // Without an explicit dimen the default takes the current size, which may itself still be
        // null.
        if (dimen == null)
        {
            defaultDimen = currentDimen;
        }
        else
        {
            defaultDimen = dimen;
        }
        return MraidPositionProperty.createWithPositionAndDimen(MraidPositionProperty.PositionType.DEFAULT_POSITION, defaultPosition, defaultDimen);
    }

    /**
     * Re-sends the current position even if it is unchanged. Nothing is sent while the position or
     * size is still null, or when no web view is bound.
     */
    public void forceChangeCurrentPosition()
    {
        runPropertyUpdate(changeCurrentPosition(currentPosition, true));
    }

    /**
     * Change current position of the ad.
     *
     * @param point position to set.
     * @return result of whether property was changed.
     */
    public MraidPositionProperty changeCurrentPosition(Point point)
    {
        return changeCurrentPosition(point, false);
    }

    /**
     * Change current position of the ad.
     *
     * @param point       point to set for position
     * @param forceChange enforces change no matter if values are same
     * @return result of whether property was changed.
     */
    private MraidPositionProperty changeCurrentPosition(Point point, boolean forceChange)
    {
        // Properties are changed only when they are not empty
        if (isPropertyNotValid(point))
        {
            return null;
        }

        // A position is only reported together with a size, so it is dropped, not stored, until
        // currentDimen is set.
        if (isPropertyNotValid(currentDimen))
        {
            return null;
        }

        // Check if position has actually changed
        if (point.equals(currentPosition) && !forceChange)
        {
            return null;
        }

        currentPosition = point;

        // If no default position is set, then set it to current location
        if (defaultPosition == null)
        {
            defaultPosition = new Point(currentPosition);
        }
        return MraidPositionProperty.createWithPositionAndDimen(MraidPositionProperty.PositionType.CURRENT_POSITION, currentPosition, currentDimen);
    }


    /**
     * Change maxSize of the ad.
     *
     * @param dimen dimension to set.
     * @return mraid property if value was changed, if not returns null
     */
    public MraidSizeProperty changeMaxSize(Dimen dimen)
    {
        return changeMaxSize(dimen, false);
    }

    /**
     * Change max size of the ad.
     *
     * @param dimen       max dimension of the ad.
     * @param forceChange enforces change no matter if values are same
     * @return MraidSizeProperty property, if it changed, otherwise null returned
     */
    private MraidSizeProperty changeMaxSize(Dimen dimen, boolean forceChange)
    {
        // Property is changed only when it is not empty
        if (dimen == null)
        {
            return null;
        }

        // Check if size has actually changed
        if (dimen.equals(maxSize) && !forceChange)
        {
            return null;
        }
        maxSize = dimen;
        return MraidSizeProperty.createWithDimen(context, MraidSizeProperty.SizeType.MAX_SIZE, maxSize);
    }

    /**
     * Change screenSize of the ad.
     *
     * @param dimen dimension to set.
     * @return mraid property if value was changed, if not returns null
     */
    public MraidSizeProperty changeScreenSize(Dimen dimen)
    {
        return changeScreenSize(dimen, false);
    }


    /**
     * Change screen size of the ad.
     *
     * @param dimen       screen dimension.
     * @param forceChange enforces change no matter if values are same
     * @return MraidSizeProperty property, if it changed, otherwise null returned
     */
    private MraidSizeProperty changeScreenSize(Dimen dimen, boolean forceChange)
    {
        // Property is changed only when it is not empty
        if (dimen == null)
        {
            return null;
        }

        // Check if size has actually changed
        if (dimen.equals(screenSize) && !forceChange)
        {
            return null;
        }
        screenSize = dimen;
        return MraidSizeProperty.createWithDimen(context, MraidSizeProperty.SizeType.SCREEN_SIZE, screenSize);
    }

    /**
     * Forcibly changes current size property values even if they are same.
     */
    public void forceChangeSize()
    {
        runPropertyUpdate(changeSize(currentDimen, true));
    }

    /**
     * Change size of the ad.
     *
     * @param dimen dimension of the ad.
     * @return mraid size property representing current size value.
     */
    public MraidSizeProperty changeSize(Dimen dimen)
    {
        return changeSize(dimen, false);
    }

    /**
     * Change size of the ad.
     *
     * @param dimen       dimension of the ad.
     * @param forceChange enforces change no matter if values are same
     * @return MraidSizeProperty property, if it changed, otherwise null returned
     */
    public MraidSizeProperty changeSize(Dimen dimen, boolean forceChange)
    {
        // Property is changed only when it is not empty
        if (dimen == null)
        {
            return null;
        }

        // Check if size has actually changed
        if (dimen.equals(currentDimen) && !forceChange)
        {
            return null;
        }

        // setAdDimension also fills defaultDimen when this is the first size.
        setAdDimension(dimen);

        // If no default size is set, then set it to current size
        if (defaultDimen == null)
        {
            defaultDimen = new Dimen(currentDimen);
        }

        return MraidSizeProperty.createWithDimen(context, MraidSizeProperty.SizeType.SIZE, currentDimen);
    }


    /**
     * Change current state of the ad.
     *
     * @param state state of the ad.
     * @return result of whether property was changed.
     */
    public MraidBaseProperty changeState(AdformEnum.State state)
    {
        return changeState(state, false);
    }

    /**
     * Change current state of the ad.
     *
     * @param state       state of the ad.
     * @param forceChange enforces change no matter if values are same
     * @return result of whether property was changed.
     */
    private MraidBaseProperty changeState(AdformEnum.State state, boolean forceChange)
    {
        // Properties are changed only when they are not empty
        if (isPropertyNotValid(state))
        {
            return null;
        }

        // Check if state has actually changed
        if (this.state == state && !forceChange)
        {
            return null;
        }
        this.state = state;
        return SimpleMraidProperty.createWithKeyAndValue("state", AdformEnum.State.getStateString(state));
    }


    /**
     * Change support properties of the ad.
     *
     * @return combined supports property, or null when there is no context
     */
    public MraidBaseProperty changeSupports()
    {
        // Properties are changed only when they are not empty
        if (context == null)
        {
            return null;
        }

        if (supportsProperties == null)
        {
            supportsProperties = RequestPropertyBuilder2
                    .init()
                    .addProperty(MraidSupportsProperty.createWithTelephoneAvailability(context))
                    .addProperty(MraidSupportsProperty.createWithSmsAvailability(context))
                    .addProperty(MraidSupportsProperty.createWithExternalStorageAvailability(context))
                    .addProperty(MraidSupportsProperty.createWithCalendarAvailability(context))
                    .addProperty(MraidSupportsProperty.createWithVideoAvailability(context))
                    .addProperty(MraidSupportsProperty.createWithViewablePercentageAvailability(context))
                    .getProperties();
        }

        // The cached map is reused, so every call sends the same capability values.
        return CombinedMraidProperty.create(VAR_SUPPORTS, supportsProperties);
    }

    /**
     * Change type of placement.
     *
     * @param type value of what to assign.
     * @return result of whether property was changed.
     */
    public MraidBaseProperty changePlacementType(AdformEnum.PlacementType type)
    {
        return changePlacementType(type, false);
    }

    /**
     * Change type of placement.
     *
     * @param type        value of what to assign.
     * @param forceChange force changing even if values are same.
     * @return result of whether property was changed.
     */
    private MraidBaseProperty changePlacementType(AdformEnum.PlacementType type, boolean forceChange)
    {
        // Properties are changed only when they are not empty
        if (isPropertyNotValid(type))
        {
            return null;
        }

        // Check if state has actually changed
        if (placementType == type && !forceChange)
        {
            return null;
        }
        placementType = type;

        return SimpleMraidProperty.createWithKeyAndValue(VAR_PLACEMENT_TYPE, AdformEnum.PlacementType.getPlacementString(placementType));
    }

    /**
     * Change if the ad is viewable.
     *
     * @return result of whether property was changed.
     */
    public MraidViewableProperty changeVisibility(boolean visible, boolean forceChange)
    {
        // Turn off visibility event, when state is still loading, or is hidden
        if ((state != null) && (state == AdformEnum.State.LOADING))
        {
            visible = false;
        }
        else if ((state != null) && (state == AdformEnum.State.HIDDEN))
        {
            visible = false;
        }

        // Check if state has actually changed
        if (this.visible == visible && !forceChange)
        {
            return null;
        }

        this.visible = visible;

        // Notify JavaScript about visibility change
        return MraidViewableProperty.createWithViewable(visible);
    }

    /**
     * Change viewable percentage.
     *
     * @return result of whether property was changed.
     */
    public MraidViewablePercentageProperty changeViewablePercentage(int viewablePercentage)
    {
        // No change check: every call returns a property, even for the same value.
        this.viewablePercentage = viewablePercentage;

        return MraidViewablePercentageProperty.createWithViewablePercentage(viewablePercentage);
    }

    /**
     * Fires change event for to MRAID handlers.
     * This function gets used by forceSettingUpdate
     */
    public void runPropertyUpdate(MraidBaseProperty property)
    {
        // Null is what the change methods return for "no change", so it is ignored here.
        if (property == null)
        {
            return;
        }

        // Without a bound web view the update is dropped, not queued.
        if (webView == null)
        {
            return;
        }

        webView.fireChangeEventForProperty(property);
    }

    /**
     * Fires change event for to MRAID handlers.
     * This function gets used by forceSettingUpdate
     */
    public void runPropertyUpdate(ArrayList<MraidBaseProperty> property)
    {
        if (property == null)
        {
            return;
        }

        if (property.size() == 0)
        {
            return;
        }

        // A single property goes through the single-property event instead of the batch event.
        if (property.size() == 1)
        {
            runPropertyUpdate(property.get(0));
            return;
        }

        if (webView == null)
        {
            return;
        }

        webView.fireChangeEventForProperties(property);
    }

    /**
     * Forces settings to be pushed out to be applied
     *
     * @param propertiesToUpdate - properties to update, if nothing send, default properties are pushed (see getDefaultSettings)
     */
    public void forceSettingUpdate(int... propertiesToUpdate)
    {
        // Save which settings, need to be updated once webView is ready
        this.propertiesToUpdate = propertiesToUpdate;

        // Nothing can be pushed until the web view is set
        if (webView == null)
        {
            return;
        }

        try
        {
            // If there is nothing send into function, push all default values
            // if this is not needed, then check addition parameters
            if ((propertiesToUpdate != null && propertiesToUpdate.length == 0) || propertiesToUpdate == null)
            {
                this.propertiesToUpdate = getDefaultSettings();
            }

            // With throw-on-null, any change method that returns null aborts the whole batch, and
            // the catch below only logs it. Every case passes forceChange=true, so null here means
            // a missing value, e.g. the current position before any size is known.
            RequestPropertyBuilder2 jsBuilder = RequestPropertyBuilder2.init().setThrowOnNull(true);

            for (int i : this.propertiesToUpdate)
            {
                switch (i)
                {
                    case UPDATE_CUR_POS:
                        jsBuilder.addProperty(changeCurrentPosition(currentPosition, true));
                        break;

                    case UPDATE_DEFAULT_POS:
                        jsBuilder.addProperty(changeDefaultPosition(defaultPosition, defaultDimen, true));
                        break;

                    case UPDATE_SCREEN_SIZE:
                        jsBuilder.addProperty(changeScreenSize(screenSize, true));
                        break;

                    case UPDATE_MAX_SIZE:
                        jsBuilder.addProperty(changeMaxSize(maxSize, true));
                        break;

                    case UPDATE_SUPPORTS:
                        jsBuilder.addProperty(changeSupports());
                        break;

                    case UPDATE_PLACEMENT_TYPE:
                        jsBuilder.addProperty(changePlacementType(placementType, true));
                        break;

                    case UPDATE_STATE:
                        jsBuilder.addProperty(changeState(state, true));
                        break;

                    case UPDATE_SIZE:
                        jsBuilder.addProperty(changeSize(currentDimen, true));
                        break;

                    case UPDATE_VISIBLE:
                        // Re-applies the LOADING/HIDDEN override against the current state, so
                        // this can push false even if the stored value is true.
                        jsBuilder.addProperty(changeVisibility(visible, true));
                        break;

                    case UPDATE_VIEWABLE_PERCENTAGE:
                        // The field is only ever set from an int, so this cast loses nothing.
                        jsBuilder.addProperty(changeViewablePercentage((int) viewablePercentage));
                        break;
                }
            }
            runPropertyUpdate(jsBuilder.getPropertyAsArrayList());

            this.propertiesToUpdate = null;
        }
        catch (IllegalArgumentException e)
        {
            // toString lists the position, size, type, state and visibility fields, which shows
            // which value was still null.
            LogUtils.e("Null property: " + toString(), e);
        }
    }

    /**
     * Returns default settings that will always be pushed to MRAID
     *
     * @return array of default integer values
     */
    public static int[] getDefaultSettings()
    {
        // Properties to observe the updates on, these should be always set
        return new int[]{
                MraidBridge.UPDATE_CUR_POS,
                MraidBridge.UPDATE_DEFAULT_POS,
                MraidBridge.UPDATE_SCREEN_SIZE,
                MraidBridge.UPDATE_MAX_SIZE,
                MraidBridge.UPDATE_SUPPORTS,
                MraidBridge.UPDATE_PLACEMENT_TYPE,
                MraidBridge.UPDATE_STATE
        };
    }

    /**
     * Creates new array that appends newSettings to default settings.
     * Example
     * were
     * int[] someCustomSettings = new int[]{
     * MraidBridge.UPDATE_VISIBLE
     * };
     * <p>
     * we do
     * int[] defaultSettings = MraidBridge.getDefaultSettingsWithAppend(someCustomSettings);
     * <p>
     * So the result defaultSettings will have defaultSettings + someCustomSettings in result array.
     *
     * @param newSettings new settings to append to default settings
     * @return new array with default settings + newSettings
     */
    public static int[] getDefaultSettingsWithAppend(int... newSettings)
    {
        // A fresh array on each call, so filling the result below never alters the default list.
        int[] defaultSettings = getDefaultSettings();
        // Example: the 7 defaults plus {UPDATE_VISIBLE} give length 8, with UPDATE_VISIBLE at
        // index 7. Duplicates are kept, and passing an explicit null array throws
        // NullPointerException.
        int[] result = new int[defaultSettings.length + newSettings.length];
        for (int i = 0; i < defaultSettings.length; i++)
        {
            result[i] = defaultSettings[i];
        }

        for (int i = 0; i < newSettings.length; i++)
        {
            result[defaultSettings.length + i] = newSettings[i];
        }

        return result;
    }

    /**
     * Binds web view with current bridge.
     *
     * @param webView to bind.
     */
    public void setWebView(AdWebView webView)
    {
        // The web view must not be null, since it is dereferenced right away. This bridge becomes
        // both its MRAID listener and the JavaScript object named "mraid".
        this.webView = webView;
        this.webView.setMraidListener(this);
        this.webView.addJavascriptInterface(this, MRAID_JS_INTERFACE);
    }

    /**
     * Built from fields that stay null until the first position and size arrive.
     */
    public ViewCoords getDefaultPosition()
    {
        return ViewCoords.createViewCoord(defaultPosition, defaultDimen);
    }

    @Override
    public void onMraidOpen(String url)
    {
        if (mraidListener != null)
            mraidListener.onMraidOpen(url);
    }

    @Override
    public void onMraidClose()
    {
        if (mraidListener != null)
            mraidListener.onMraidClose();
    }

    @Override
    public void onMraidSetOrientation(boolean allowOrientationChange, AdformEnum.ForcedOrientation forcedOrientation)
    {
        if (mraidListener != null)
            mraidListener.onMraidSetOrientation(allowOrientationChange, forcedOrientation);
    }

    @Override
    public void onMraidUseCustomClose(boolean useCustomClose)
    {
        // Stored before forwarding, so the flag is kept even when no listener is set.
        this.useCustomClose = useCustomClose;

        if (mraidListener != null)
            mraidListener.onMraidUseCustomClose(useCustomClose);
    }

    @Override
    public void onMraidExpand(String url, ExpandProperties properties)
    {
        // properties must not be null. Its custom-close flag overrides any earlier useCustomClose
        // call.
        this.useCustomClose = properties.useCustomClose();

        if (mraidListener != null)
            mraidListener.onMraidExpand(url, properties);
    }

    @Override
    public void onMraidPhonelUrl(String url)
    {
        if (mraidListener != null)
            mraidListener.onMraidPhonelUrl(url);
    }

    @Override
    public void onMraidCalendarEvent(Intent intent)
    {
        if (mraidListener != null)
            mraidListener.onMraidCalendarEvent(intent);
    }

    @Override
    public void onMraidSavePicture(String url)
    {
        if (mraidListener != null)
            mraidListener.onMraidSavePicture(url);
    }

    @Override
    public void onMraidPlayVideo(String url)
    {
        if (mraidListener != null)
            mraidListener.onMraidPlayVideo(url);
    }

    @Override
    public String onMraidGetScreenshot()
    {
        // Needs both a listener and a web view; otherwise no event reaches JavaScript at all.
        if (mraidListener != null && webView != null)
        {
            String screenshotFilePath = mraidListener.onMraidGetScreenshot();
            if (!StringUtils.isEmpty(screenshotFilePath))
            {
                webView.fireScreenshotLoaded("file://" + screenshotFilePath);
            }
            else
            {
                webView.fireErrorEvent(MraidCommandBuilder.MraidJavascriptCommand.GET_SCREENSHOT, "Could not save image to device memory.");
            }
        }
        return null;
    }

    @Override
    public void onResize(int width, int height, int offsetX, int offsetY, ClosePositionRules closePos, boolean allowOffscreen)
    {
        if (mraidListener != null)
            mraidListener.onResize(width, height, offsetX, offsetY, closePos, allowOffscreen);
    }


    @Override
    public String toString()
    {
        return "MraidBridge{" +
                "webView=" + webView +
                "currentPosition=" + currentPosition +
                ", defaultPosition=" + defaultPosition +
                ", maxSize=" + maxSize +
                ", screenSize=" + screenSize +
                ", currentDimen=" + currentDimen +
                ", defaultDimen=" + defaultDimen +
                ", placementType=" + placementType +
                ", state=" + state +
                ", visible=" + visible +
                '}';
    }

    /**
     * Only null counts as invalid; empty or zero values pass.
     */
    private boolean isPropertyNotValid(Object property)
    {
        return property == null;
    }


    /**
     * Afterwards updates are dropped and the callbacks that check the listener for null do
     * nothing. The web view object itself is not released here.
     */
    public void destroy()
    {
        if (webView != null)
        {
            webView = null;
        }
        mraidListener = null;
    }


    public AdformEnum.State getState()
    {
        return state;
    }


    public boolean isVisible()
    {
        return visible;
    }

    /**
     * Stores the size without notifying JavaScript; the first size also becomes the default. A
     * null dimen is stored as is.
     */
    public void setAdDimension(Dimen dimen)
    {
        currentDimen = dimen;

        if (defaultDimen == null)
        {
            defaultDimen = currentDimen;
        }
    }

    public void setMraidListener(MraidListener mraidListener)
    {
        this.mraidListener = mraidListener;
    }

    /**
     * Sets the value without sending an event, unlike changePlacementType, and accepts null.
     */
    public void setPlacementType(AdformEnum.PlacementType placementType)
    {
        this.placementType = placementType;
    }
}
