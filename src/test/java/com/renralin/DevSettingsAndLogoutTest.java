/*
 * Runs the app in AppHost and checks three paths: the developer screen sending requests to another
 * host, logout clearing the stored token and restarting from the config request, and a locale
 * change being broadcast once. The locale test never starts the host, so stop skips host.stop when
 * no activity controller was set.
 */
package com.renralin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.widget.EditText;
import android.widget.TextView;
import com.renralin.launcher.AppHost;
import com.renralin.mvvm.main.DevSettingsActivity;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Developer settings, logout, the locale-change broadcast. */
@RunWith(RobolectricTestRunner.class)
public class DevSettingsAndLogoutTest {
    private final AppHost host = new AppHost();

    @After
    public void stop() {
        // The controller stays null in the locale test, which never starts the host.
        if (host.controller != null) host.stop();
    }

    @Test
    public void devSettingsPointTheAppAtAnotherBackend() throws Exception {
        host.start();
        assertTrue(host.waitForText("More", 20000));
        // the setting takes a host (the app adds https): a listener there sees the app's next request arrive
        try (ServerSocket other = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // A loopback socket with a backlog of 1 receives the redirected request. Only its port
            // goes into the address.
            String address = "127.0.0.1:" + other.getLocalPort();
            ActivityController<DevSettingsActivity> settings = Robolectric.buildActivity(DevSettingsActivity.class).setup();
            String info = ((TextView) settings.get().findViewById(R.id.appDevInfo)).getText().toString();
            // The info text names the default domain and the deeplink scheme.
            assertTrue(info, info.contains("default domain mars.renralin.example, deeplink renralin"));
            ((EditText) settings.get().findViewById(R.id.editTextDevUrl)).setText(" https://" + address);
            assertEquals("Current: " + address, ((TextView) settings.get().findViewById(R.id.textDevCurrentUrl)).getText().toString());
            // The settings activity is taken through pause, stop and destroy before the app's next
            // request is made.
            settings.pause().stop().destroy();

            AtomicBoolean arrived = new AtomicBoolean();
            // Accepts one connection and only notes that it arrived. The socket never answers, so
            // the check rests on the connection alone.
            new Thread(() -> {
                try (Socket request = other.accept()) {
                    arrived.set(true);
                } catch (IOException closed) {
                }
            }).start();
            host.open("renralin://page/flex?url=/pages/news");
            assertTrue(host.waitFor(arrived::get, 10000));
            // The usual backend must not receive the page request.
            assertFalse(host.mars.requests().contains("GET /pages/news?"));
        }
    }

    @Test
    public void logoutSignsOutAndStartsAgainFromTheSplash() throws Exception {
        // The application object is taken before start, so a token is already stored when the app
        // starts.
        host.app = (RenraLin) RuntimeEnvironment.getApplication();
        host.app.sharedPreferencesHelper.saveNewToken("old-app-token");
        host.start();
        assertTrue(host.waitForText("More", 20000));
        assertTrue(host.app.sharedPreferencesHelper.isMarsTokenExist());

        host.app.logout("Your session has ended");
        // The wait's result is not checked; the dialog read next must still exist.
        host.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 5000);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Your session has ended", shadowOf(alert).getMessage().toString());
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // A second GET /api/AppConfig shows that the app started over after the dialog's positive
        // button.
        assertTrue(host.waitFor(() -> host.mars.requests().stream().filter(r -> r.equals("GET /api/AppConfig")).count() == 2, 10000));
        assertTrue(host.waitForText("More", 10000));
        assertFalse(host.app.sharedPreferencesHelper.isMarsTokenExist());
    }

    @Test
    public void aLocaleChangeIsBroadcast() {
        RenraLin app = (RenraLin) RuntimeEnvironment.getApplication();
        Configuration config = new Configuration(app.getResources().getConfiguration());
        config.setLocale(Locale.US);
        app.onConfigurationChanged(config); // the first one only sets the baseline
        app.onConfigurationChanged(config);
        // Only the change to nb-NO may broadcast. The repeated US configuration must not, so
        // exactly one intent with that action is expected.
        config.setLocale(new Locale("nb", "NO"));
        app.onConfigurationChanged(config);
        assertEquals(1, shadowOf(app).getBroadcastIntents().stream()
                .map(Intent::getAction).filter("Language.changed.com.aurorakino.android"::equals).count());
    }
}
