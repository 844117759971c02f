package com.renralin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.renralin.launcher.AppHost;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.Predicate;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J12 wallet, J13 fullscreen video, J14 fullscreen web video, J16 audio focus, J17 web analytics: the media page of the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MediaJobsTest {
    private final AppHost host = new AppHost();

    @After
    public void stop() {
        host.stop();
    }

    private void openMedia(String transition) throws Exception {
        host.start();
        assertTrue(host.waitForText("More", 20000));
        host.open("renralin://page/flex?url=/pages/media" + transition);
        assertTrue(host.waitForText("Save by link", 10000));
    }

    /** A user's tap; the app's tap lock lets the next one through after 900 ms. */
    private void tap(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static View find(View view, Predicate<View> match) {
        if (!view.isShown()) return null;
        if (match.test(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), match);
                if (found != null) return found;
            }
        }
        return null;
    }

    private View text(String text) {
        return find(host.root(), v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    private String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? "" : ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void walletButtonsFetchThePassAndFallBackWithoutThePayApi() throws Exception {
        openMedia("");
        tap(find(host.root(), v -> v.getId() == R.id.wallet_image));
        assertTrue(host.waitFor(() -> dialogMessage().equals("The user or device is not eligible for using the Pay API"), 5000));
        assertTrue(host.mars.requests().contains("GET /api/wallet/pass?id=ticket"));
        ShadowDialog.getLatestDialog().dismiss();

        tap(text("Save by link"));
        assertTrue(host.waitFor(() -> !host.outside.isEmpty(), 5000));
        Intent save = host.outside.get(0);
        assertEquals(Intent.ACTION_VIEW, save.getAction());
        String pass = save.getDataString().substring(save.getDataString().indexOf("/wallet/save/") + "/wallet/save/".length());
        assertTrue(new String(Base64.decode(pass, Base64.URL_SAFE), StandardCharsets.UTF_8).contains("Renralin ticket"));

        tap(text("Old pass"));
        assertTrue(host.waitFor(() -> dialogMessage().equals("No pass old"), 5000));
        assertEquals(1, host.outside.size());
    }
}
