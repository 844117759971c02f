/*
 * Starts the app from an outside intent, or delivers one while it runs, and checks where it lands
 * through the shown text and the requests host.mars records. Web links on the backend's host lead
 * to a request containing "AppRouter?url=" before a screen changes. A dynamic link is built here
 * as Play services would hand it over, with DynamicLinkData serialized into an intent extra.
 */
package com.renralin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.firebase.dynamiclinks.internal.DynamicLinkData;
import com.renralin.launcher.AppHost;
import com.renralin.mvvm.main.MainActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Links from outside: the app scheme, the backend's web links through api/AppRouter (DelegateActivity), dynamic links. */
@RunWith(RobolectricTestRunner.class)
public class OutsideLinksTest {
    /**
     * Tests append a percent-encoded address to this prefix, so %40 stands for @.
     */
    private static final String CONFIRM = "https://mars.renralin.example/account/email-confirmation?email=";
    private final AppHost host = new AppHost();

    @After
    public void stop() {
        host.stop();
    }

    @Test
    public void appSchemeLinkStartsTheAppAndAWebLinkIsRoutedWhileItRuns() throws Exception {
        host.start(new Intent(Intent.ACTION_VIEW, Uri.parse("renralin://page/flex?url=/pages/news")));
        assertTrue(host.waitForText("News: the backend keeps what you post", 20000));

        // an unknown confirmation: the backend finds no route, the screen stays
        host.open(CONFIRM + "nobody%40example.com");
        assertTrue(host.waitFor(() -> host.mars.requests().stream().anyMatch(r -> r.contains("AppRouter?url=")), 5000));
        // A condition that never holds turns waitFor into a plain 1 s pause, so any navigation has
        // time to happen before the screen is read; its result is ignored.
        host.waitFor(() -> false, 1000);
        assertTrue(host.screenText().contains("News: the backend keeps what you post"));

        host.mars.values().put("email", "ann@example.com"); // signed up earlier
        host.open(CONFIRM + "ann%40example.com");
        assertTrue(host.waitForText("E-mail: ann@example.com (confirmed: yes)", 10000));
        // The count before the redirect is compared with the count after it, so any request caused
        // by the redirect link would show up.
        int requests = host.mars.requests().size();
        host.open("https://mars.renralin.example/payment/app-redirect"); // only brings the app back
        host.waitFor(() -> false, 1000);
        assertEquals(requests, host.mars.requests().size());
        assertTrue(host.screenText().contains("E-mail: ann@example.com (confirmed: yes)"));
        assertTrue(host.outside.isEmpty());
    }

    /**
     * A confirmation link given at start still ends on the confirmed screen, with the app config
     * fetched on the way. A dynamic link delivered later opens its deep link's page.
     */
    @Test
    public void webLinkWaitsForTheSplashAndADynamicLinkOpensItsDeepLink() throws Exception {
        RenraLin app = (RenraLin) RuntimeEnvironment.getApplication();
        host.mars.values().put("email", "ann@example.com");
        host.start(new Intent(Intent.ACTION_VIEW, Uri.parse(CONFIRM + "ann%40example.com")));
        assertTrue(host.waitForText("E-mail: ann@example.com (confirmed: yes)", 20000));
        assertTrue(host.mars.requests().contains("GET /api/AppConfig"));

        // Play services hands a dynamic link to the app: its deep link, with the link's data as an extra
        String link = "https://mars.renralin.example/share?deeplink=" + Uri.encode("page/flex?url=/pages/news");
        // setClass aims the intent at MainActivity directly instead of leaving it to intent
        // resolution.
        Intent dynamic = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app, MainActivity.class);
        // Only the link is set in DynamicLinkData. Uri.encode keeps the deep link's own ?, / and =
        // from splitting the outer query.
        SafeParcelableSerializer.serializeToIntentExtra(new DynamicLinkData(null, link, 0, 0L, null, null),
                dynamic, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA");
        host.deliver(dynamic);
        assertTrue(host.waitForText("News: the backend keeps what you post", 10000));
        // One AppRouter request in the whole test, so the dynamic link's page opened without
        // another route lookup.
        assertEquals(1, host.mars.requests().stream().filter(r -> r.contains("AppRouter")).count());
    }
}
