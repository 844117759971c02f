/*
 * Walks the start screen and its dialogs on a 360 x 740 dp xhdpi configuration the way a finger
 * would. Each tap first checks the layout of the whole screen, then scrolls the target into view
 * and dispatches real touch events at its middle. assertLaidOut recurses through the tree,
 * checking size and horizontal fit. tap finds a control by its exact text, climbs to the clickable
 * view, scrolls each vertically scrollable ancestor so the control lies inside it, and checks that
 * it sits within the given root before touching it.
 */
package com.renralin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.renralin.launcher.AppHost;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A user's way in from the start on a 360 x 740 dp phone: each control on it is laid out on the screen and takes its touch. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class PhoneWalkTest {
    private final AppHost host = new AppHost();

    @After
    public void stop() {
        host.stop();
    }

    /**
     * A dialog has its own window, so touches inside it are dispatched to this decor view and not
     * to the activity's root.
     */
    private static View dialogRoot() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
    }

    /** Every shown control and text of the screen has a size and lies within its parents' sides (lists scroll up and down, pagers sideways). */
    private static void assertLaidOut(View view) {
        // A hidden view is skipped together with its whole subtree.
        if (!view.isShown()) return;
        // Only clickable views and TextViews with text are checked; other views may be 0 px.
        if (view.isClickable() || view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String name = view + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "");
            assertTrue(name + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
            int[] at = new int[2];
            int[] parentAt = new int[2];
            view.getLocationInWindow(at);
            // Climbs parent by parent and stops at the first one that scrolls sideways. For
            // example, at xhdpi the 360 dp width is 720 px: a view at x=700 that is 100 px wide
            // ends at 800, which is past a 720 px parent at x=0, so the check fails.
            for (View parent = view; parent.getParent() instanceof View; ) {
                parent = (View) parent.getParent();
                if (parent.canScrollHorizontally(1) || parent.canScrollHorizontally(-1)) break;
                parent.getLocationInWindow(parentAt);
                assertTrue(name + " runs off the screen", at[0] >= parentAt[0] && at[0] + view.getWidth() <= parentAt[0] + parent.getWidth());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) assertLaidOut(((ViewGroup) view).getChildAt(i));
        }
    }

    /** Scrolls the control with this label into view as a swipe would, checks it is whole on the screen, and touches its middle. */
    private void tap(View screen, String label) throws InterruptedException {
        assertLaidOut(screen);
        View view = AppHost.find(screen, v -> v.isShown() && v instanceof TextView && label.contentEquals(((TextView) v).getText()));
        assertNotNull(label + " is not shown", view);
        while (!view.isClickable()) view = (View) view.getParent();
        int[] at = new int[2];
        int[] listAt = new int[2];
        for (View list = view; list.getParent() instanceof View; ) {
            list = (View) list.getParent();
            // Ancestors that cannot scroll vertically are passed over.
            if (!list.canScrollVertically(1) && !list.canScrollVertically(-1)) continue;
            view.getLocationInWindow(at);
            list.getLocationInWindow(listAt);
            // Scrolls down by how far the view's bottom lies below the list, or up by how far its
            // top lies above it. For example, with the list at y=100 and 600 tall and an 80 px
            // view at y=800: 800+80-100-600 = 180, and max(0, 100-800) = 0, so it scrolls down 180
            // px.
            list.scrollBy(0, Math.max(0, at[1] + view.getHeight() - listAt[1] - list.getHeight()) - Math.max(0, listAt[1] - at[1]));
            host.waitFor(() -> false, 300);
        }
        view.getLocationInWindow(at);
        // The control must lie wholly inside the root passed in, measured in that window's
        // coordinates.
        assertTrue(label + " is off the screen", at[0] >= 0 && at[1] >= 0
                && at[0] + view.getWidth() <= screen.getWidth() && at[1] + view.getHeight() <= screen.getHeight());
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        // The event is sent at window coordinates to the root, which routes it to the view under
        // the point. DOWN and UP 50 ms apart are well under the long-press timeout, so this counts
        // as a tap.
        screen.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the app's tap lock lets the next tap through after 900 ms
        host.waitFor(() -> false, 500);
    }

    /**
     * An alert is closed by OK, and an action sheet leads to the More tab. A notifications label
     * flips from off to on. After that come Home with a check-in, and the contact screen with its
     * news checkbox.
     */
    @Test
    public void eachWayInFromTheStartIsShownAndTakesItsTouches() throws Exception {
        host.start();
        assertTrue(host.waitForText("Welcome", 20000));
        tap(host.root(), "Alert");
        assertTrue(host.waitFor(() -> dialogRoot() != null, 5000));
        tap(dialogRoot(), "OK");
        // OK closes the dialog within the tap's own waits, since dialogRoot() is read right
        // afterwards with no further wait.
        assertEquals(null, dialogRoot());
        tap(host.root(), "Action sheet");
        assertTrue(host.waitFor(() -> dialogRoot() != null, 5000));
        tap(dialogRoot(), "More tab");
        assertTrue(host.waitForText("Send rating", 5000));
        tap(host.root(), "Notifications are off (tap)");
        assertTrue(host.waitForText("Notifications are on (tap)", 5000));
        tap(host.root(), "Home");
        tap(host.root(), "Check in");
        assertTrue(host.waitForText("Checked in at: lobby", 5000));
        tap(host.root(), "Close");
        tap(host.root(), "Contact us");
        assertTrue(host.waitForText("Send me news", 5000));
        tap(host.root(), "Send me news");
        // AppHost.find is used here without the shown filter, so the first CompoundButton in the
        // tree is the one expected to be checked.
        assertTrue(((android.widget.CompoundButton) AppHost.find(host.root(), v -> v instanceof android.widget.CompoundButton)).isChecked());
    }
}
