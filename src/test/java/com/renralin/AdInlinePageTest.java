/*
 * Runs the whole app in AppHost, with its backend and ad server, and checks inline ads in three
 * cases: a banner block on a page, a start-up ad configured through the backend's config, and an
 * MRAID expand and close. banner() reads the HTML last loaded into the shown AdInline's web view.
 * The ad server's contract bodies and impression count confirm which tag was requested and that it
 * counted once. Each test builds its own AppHost. stop tears it down and clears the data-directory
 * property that the start-up test sets.
 */
package com.renralin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixridor.adserver.AdWebViewHost;
import com.ixridor.sdk.activities.AdActivity;
import com.ixridor.sdk.pub.views.AdInline;
import com.renralin.launcher.AppHost;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Inline ads in pages (the type-166 block) and the start-up ad, from the ad-server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AdInlinePageTest {
    private AppHost host;

    @After
    public void stop() {
        host.stop();
        System.clearProperty("mars.data");
    }

    /**
     * Returns an empty string rather than null when no AdInline is shown, it holds no web view, or
     * nothing has loaded yet. Callers can then call contains while polling.
     */
    private String banner() {
        View ad = AppHost.find(host.root(), AdInline.class::isInstance);
        WebView page = ad == null || !ad.isShown() ? null : (WebView) AppHost.find(ad, WebView.class::isInstance);
        return page == null || shadowOf(page).getLastLoadDataWithBaseURL() == null ? "" : shadowOf(page).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void pageBlockShowsTheBannerOfItsTag() throws Exception {
        host = new AppHost().start();
        assertTrue(host.waitForText("More", 20000));
        host.open("renralin://page/flex?url=/pages/media");
        assertTrue(host.waitFor(() -> host.ads.getImpressionCount() == 1, 10000));
        assertTrue(banner().contains("Ad 4242"));
        JsonObject contract = JsonParser.parseString(host.ads.getContractBodies().get(0)).getAsJsonObject();
        assertEquals(4242, contract.get("mid").getAsInt());
        // A page banner's contract carries 320x50 as its size.
        assertEquals("320x50", contract.getAsJsonArray("creative_dimensions").get(0).getAsString());
    }

    @Test
    public void startUpAdShowsForItsDurationBeforeTheStartPage() throws Exception {
        // the backend's config asks for a start-up ad: the same data with "ad" in the config
        Path data = Files.createTempDirectory("mars-ad");
        // A temporary data directory links pages, assets and forms.json to the stock data and
        // holds a copied config.json with an ad entry: tag 4321, duration 2. The mars.data
        // property then points the backend at that directory.
        Path stock = Paths.get("stubs/mars-server/data").toAbsolutePath();
        for (String name : new String[] {"pages", "assets", "forms.json"}) Files.createSymbolicLink(data.resolve(name), stock.resolve(name));
        JsonObject config = JsonParser.parseString(Files.readString(stock.resolve("config.json"))).getAsJsonObject();
        config.add("ad", JsonParser.parseString("{\"tag\": \"4321\", \"duration\": 2}"));
        Files.writeString(data.resolve("config.json"), config.toString());
        System.setProperty("mars.data", data.toString());

        host = new AppHost().start();
        assertTrue(host.waitFor(() -> banner().contains("Ad 4321"), 10000));
        // Taken when the ad is first seen. The start page's More may appear only after at least
        // 1000 ms of uptime have passed since then.
        long shown = android.os.SystemClock.uptimeMillis();
        assertEquals(4321, JsonParser.parseString(host.ads.getContractBodies().get(0)).getAsJsonObject().get("mid").getAsInt());
        // While the ad shows, the tab bar's More is not on screen yet.
        assertFalse(host.screenText().contains("More"));
        assertTrue(host.waitForText("More", 10000));
        assertTrue(android.os.SystemClock.uptimeMillis() - shown >= 1000);
        assertEquals(1, host.ads.getImpressionCount());
    }

    @Test
    public void bannersMraidExpandOpensAdActivityAndItsCloseBringsTheBannerBack() throws Exception {
        host = new AppHost().start();
        assertTrue(host.waitForText("More", 20000));
        host.open("renralin://page/flex?url=/pages/media");
        assertTrue(host.waitFor(() -> host.ads.getImpressionCount() == 1, 10000));
        // The banner and its web view are kept as references, so that after expand and close the
        // very same objects can be checked.
        View ad = AppHost.find(host.root(), AdInline.class::isInstance);
        View page = AppHost.find(ad, WebView.class::isInstance);

        // the ad's Expand link: mraid.expand(), one-part: the banner's own page opens over the app
        assertTrue(AdWebViewHost.tap(host.root(), "Expand"));
        assertTrue(host.waitFor(() -> !host.screens.isEmpty() && page.isShown()
                && AppHost.find(top().getWindow().getDecorView(), v -> v == page) != null, 10000));
        Activity expanded = top();
        assertSame(AdActivity.class, expanded.getClass());
        // While expanded, the banner's WebView has left the AdInline and sits in AdActivity's
        // window.
        assertEquals(null, AppHost.find(ad, WebView.class::isInstance));
        assertTrue(AppHost.find(expanded.getWindow().getDecorView(), v -> "Close".contentEquals(v.getContentDescription() == null ? "" : v.getContentDescription())).isShown());

        // the ad's Close link: mraid.close(); the activity ends and the banner is back in its place on the page
        assertTrue(AdWebViewHost.tap(expanded.getWindow().getDecorView(), "Close"));
        // Waits for no screen to remain and for the same web view to be back inside the same
        // AdInline.
        assertTrue(host.waitFor(() -> host.screens.isEmpty() && AppHost.find(ad, v -> v == page) != null, 10000));
        assertTrue(expanded.isFinishing());
        assertSame(ad, AppHost.find(host.root(), AdInline.class::isInstance));
        assertTrue(ad.isShown() && page.isShown());
        assertTrue(banner().contains("Ad 4242"));
        // Still one impression: expanding and closing do not load the ad again.
        assertEquals(1, host.ads.getImpressionCount());
    }

    /**
     * The newest entry of host.screens.
     */
    private Activity top() {
        return host.screens.get(host.screens.size() - 1).get();
    }
}
