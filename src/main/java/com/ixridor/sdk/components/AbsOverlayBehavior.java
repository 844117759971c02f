/*
 * Shared base for video overlay behaviors. Subclasses bind their control views and listeners, then
 * call initComponents here, which finds the overlay container and keeps its horizontal padding in
 * step with the system UI fullscreen flag. The subclass hook creates the drawable locator once, in
 * the constructor. The overlay and optional touch listeners are set from outside and read by
 * subclass handlers. Playback state arrives through the abstract handle methods, and
 * millisToString formats times for them.
 */
package com.ixridor.sdk.components;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import com.ixridor.adform_advertising_sdk.R;
import com.ixridor.sdk.controllers.AbsOverlayController;
import com.ixridor.sdk.controllers.MediaPlayerController;
import com.ixridor.sdk.controllers.VideoOverlayController;
import com.ixridor.sdk.network.entities.AdformEnum;
import com.ixridor.sdk.network.utils.CoreUtils;

import java.util.concurrent.TimeUnit;

/**
 * Class for overlay behavior.
 * @see com.ixridor.sdk.components.OverlayBehaviorDefault
 * @see com.ixridor.sdk.components.OverlayBehaviorMinimal
 */
public abstract class AbsOverlayBehavior {

    /** Reference to user playback control container which includes all user playback components for video */
    View overlayContainer;
    /**
     * Subclasses compare this with AD_PLAYER to decide whether seek bar touches are consumed.
     */
    public AdformEnum.VideoPlayerType playerType;
    OverlayDrawableLocator componentLocator;
    VideoOverlayController.Listener overlayListener;
    OptionalEventListener optionalEventListener;
    /**
     * Stays null until a subclass's initComponents fills it.
     */
    View[] componentList;

    /**
     * Receives every raw touch that reaches a subclass's seek bar, whether or not the touch is
     * then consumed.
     */
    public interface OptionalEventListener {

        void onTouchEvent(MotionEvent event);
    }


    public AbsOverlayBehavior(AdformEnum.VideoPlayerType playerType) {

        this.playerType = playerType;
        // This abstract call runs before subclass field initializers, so implementations must not
        // read subclass fields.
        componentLocator = initComponentDrawableLocator();
    }

    protected abstract OverlayDrawableLocator initComponentDrawableLocator();

    public void initComponents(ViewGroup container, Button skipBtn) {

        // If the layout lacks this id, the container stays null and padding updates do nothing.
        overlayContainer = container.findViewById(R.id.player_overlay_container);

        if (container.getContext() instanceof Activity) {

            final Activity activity = (Activity) container.getContext();
            final Window window = activity.getWindow();
            final View decorView = window.getDecorView();

            // This replaces any visibility listener already set on the decor view, and the window
            // keeps a reference to this behavior through it.
            decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                @Override
                public void onSystemUiVisibilityChange(int i) {

                    updateContainerPaddingBySystemUi(i, activity);
                }
            });

            // The listener fires only on later changes, so the current state is applied once now.
            int systemUiVisibility = decorView.getSystemUiVisibility();
            updateContainerPaddingBySystemUi(systemUiVisibility, activity);
        }
    }

    private void updateContainerPaddingBySystemUi(int systemUiVisibility, Activity activity) {

        // With the status bar shown, the container is inset 20dp on both sides; in fullscreen all
        // padding is removed. Vertical padding is zero in both cases.
        if ((systemUiVisibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {

            if (overlayContainer != null) {

                final DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
                int horizontalPadding = CoreUtils.dpToPx(20, metrics.density);
                overlayContainer.setPadding(horizontalPadding, 0, horizontalPadding, 0);
            }

        }
        else {

            if (overlayContainer != null) {

                overlayContainer.setPadding(0, 0, 0, 0);
            }
        }
    }

    public abstract void initShowRules(SparseArray<AbsOverlayController.ViewShowRule> showRules);

    public abstract void handleMediaControllerState(MediaPlayerController.MPState state);

    public abstract void handleTime(long currentTime, long totalTime);

    public abstract void handleAudio(boolean isMuted);

    public abstract void handleFullscreen(boolean isFullscreen);

    public abstract int getOverlayLayout();

    /**
     * Hours absorb whole days, so long durations keep growing instead of wrapping: 3,725,000 ms
     * gives "01:02:05", and 90,061,000 ms (days 1, hours 1) gives "25:01:01". Under an hour the
     * hour field is dropped, so 65,000 ms gives "01:05".
     */
    String millisToString(long millis) {

        long seconds = (millis / 1000) % 60;
        long minutes = (millis / (1000 * 60)) % 60;
        long hours = (millis / (1000 * 60 * 60)) % 24;
        long days = TimeUnit.MILLISECONDS.toDays(millis);

        if (days > 0) {

            hours = hours + 24 * days;
        }
        if (hours > 0) {

            return String.format("%02d:%02d:%02d", hours, minutes, seconds);
        }
        else {
            return String.format("%02d:%02d", minutes, seconds);
        }
    }

    public View[] getComponentList() {

        return componentList;
    }

    public void setOptionalEventListener(OptionalEventListener optionalEventListener) {

        this.optionalEventListener = optionalEventListener;
    }

    public void setOverlayListener(VideoOverlayController.Listener overlayListener) {

        this.overlayListener = overlayListener;
    }

}
