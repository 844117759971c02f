/*
 * Checks, under Robolectric, how push and permission data reach the backend whose traffic
 * host.mars records. A new FCM token given to AppFirebaseMessagingService is registered only while
 * a session exists. Without a session it is only kept in preferences, with its valid-on-server
 * flag cleared. A received message becomes a notification on the main channel, and its tap opens
 * the message's link, as does a launch intent carrying openNotificationLink. Each test starts its
 * own AppHost and stops it afterwards.
 */
package com.renralin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import com.google.firebase.messaging.RemoteMessage;
import com.renralin.launcher.AppHost;
import com.renralin.service.AppFirebaseMessagingService;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Push: the FCM token registered with the backend, a message shown and its tap opening the link; permissions sync. */
@RunWith(RobolectricTestRunner.class)
public class PushAndPermissionsTest {
    private final AppHost host = new AppHost();
    private final RenraLin app = (RenraLin) RuntimeEnvironment.getApplication();

    @After
    public void stop() {
        host.stop();
    }

    @Test
    public void tokenIsRegisteredAndATappedMessageOpensItsLink() throws Exception {
        app.sharedPreferencesHelper.saveNewToken("old-app-token"); // signed in with the older app: swapped for a Mars session
        host.start();
        assertTrue(host.waitForText("More", 20000));
        // the tabs report the device's permissions once a Mars session exists
        assertTrue(host.waitFor(() -> host.mars.permissions() != null, 5000));
        assertEquals("allowed", host.mars.permissions().get("usage").getAsString());

        // create() runs the service's onCreate, so it is in the state the system would hand a
        // token or message to.
        AppFirebaseMessagingService service = Robolectric.buildService(AppFirebaseMessagingService.class).create().get();
        service.onNewToken("fcm-token-1");
        // Registration runs in the background. The valid-on-server flag turns true only after the
        // request succeeds, and only then is the backend's first recorded token checked.
        assertTrue(host.waitFor(() -> app.sharedPreferencesHelper.getFCMTokenValidOnServer(), 5000));
        assertEquals("fcm-token-1", host.mars.fcmTokens().get(0));

        Bundle data = new Bundle();
        data.putString("gcm.n.e", "1");
        data.putString("gcm.n.title", "Tonight");
        data.putString("gcm.n.body", "New films");
        data.putString("url", "renralin://page/flex?url=/pages/news");
        service.onMessageReceived(new RemoteMessage(data));
        // get(0) takes the first notification posted in this test, the one built from the message
        // above.
        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals("Tonight", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("main_channel", shown.getChannelId());
        shown.contentIntent.send(); // the user taps it
        assertTrue(host.waitForText("News: the backend keeps what you post", 10000));
    }

    @Test
    public void aTapStartsTheAppOnItsLinkAndWithoutASessionTheTokenIsOnlyKept() throws Exception {
        // No token is saved in this test, so the app starts without a session and opens the link
        // named by the extra straight away.
        host.start(new Intent().putExtra("openNotificationLink", "renralin://page/flex?url=/pages/news"));
        assertTrue(host.waitForText("News: the backend keeps what you post", 20000));

        AppFirebaseMessagingService service = Robolectric.buildService(AppFirebaseMessagingService.class).create().get();
        // Set true first, so the false read below shows that onNewToken clears it.
        app.sharedPreferencesHelper.saveFCMTokenValidOnServer(true);
        service.onNewToken("fcm-token-2");
        // The condition never holds, so this only waits the full 500 ms for background work to
        // settle, and its result is ignored.
        host.waitFor(() -> false, 500);
        assertEquals("fcm-token-2", app.sharedPreferencesHelper.getFCMToken());
        assertFalse(app.sharedPreferencesHelper.getFCMTokenValidOnServer());
        assertFalse(host.mars.requests().stream().anyMatch(r -> r.contains("RegisterFcmDeviceToken")));
        assertNull(host.mars.permissions());
    }
}
