/*
 * Drives inline banner views against a local AdServer started on a free port. Before each test the
 * SDK's ad domain is set to that server with HTTPS off, and an activity is built. Each test then
 * loads an ad and pumps the main looper and the server's web view host until a condition holds.
 * The shared listener records load results into events. Assertions read the contract bodies and
 * impression count the server kept, and the web view found inside the banner. One test calls a
 * private macro method by reflection, and another feeds a main-frame error straight into the web
 * view client.
 */
package com.ixridor.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixridor.adserver.AdServer;
import com.ixridor.adserver.AdWebViewHost;
import com.ixridor.sdk.controllers.VASTMacroController;
import com.ixridor.sdk.interfaces.AdListener;
import com.ixridor.sdk.pub.views.AdInline;
import com.ixridor.sdk.pub.views.AdInlineLW;
import com.ixridor.sdk.utils.AdSize;
import com.renralin.helpers.SplashAdHelper;
import com.renralin.model.Ad;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** The inline banner job against the ad server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdInlineBannerTest {
    /**
     * Started fresh before every test. The unreachable-server test stops it and starts a new one,
     * so tearDown always has a running server to stop.
     */
    private AdServer server;
    private Activity activity;
    /**
     * JUnit builds a new instance for each test, so every test starts with an empty list, which
     * only recordingListener fills.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Port 0 asks for any free port, so the domain handed to the SDK must come from the
        // started server rather than a fixed value.
        server = AdServer.start(0);
        AdformSDK.setAdxDomain(server.getDomain());
        AdformSDK.setHttpsEnabled(false);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Turns each load outcome into a string, so tests can compare both the order and the count of
     * outcomes. A failure keeps its error text after the "fail: " prefix.
     */
    private final AdListener recordingListener = new AdListener() {
        @Override
        public void onAdLoadSuccess(AdInline adInline) {
            events.add("success");
        }

        @Override
        public void onAdLoadFail(AdInline adInline, String error) {
            events.add("fail: " + error);
        }
    };

    /**
     * Runs up to 500 rounds. Each round advances the main looper's clock by 10 ms, lets
     * AdWebViewHost run the pages of web views under the decor view, and sleeps 10 ms of real time
     * so network threads can answer. It gives up silently and leaves the asserts to report. The
     * final idle runs whatever became due in the last round.
     */
    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        View root = activity.getWindow().getDecorView();
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            AdWebViewHost.runPages(root);
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search in child order that returns the first WebView or null. Tests use it both
     * to reach the banner's page and to see that a refresh put a new one in its place.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void splashAdLoadsBannerSendsContractAndImpression() throws Exception {
        // The helper builds the AdInline itself. The Ad names tag 4321, which must come back as
        // the contract's mid and in the banner HTML, and its callback flips loaded.
        SplashAdHelper helper = new SplashAdHelper();
        helper.createAdLoader(activity);
        boolean[] loaded = {false};
        helper.initAdLoader(new Ad("4321", 3f, null, 320f, 50f), () -> {
            loaded[0] = true;
            return kotlin.Unit.INSTANCE;
        });
        AdInline adView = helper.getCurrentView();
        activity.setContentView(adView);
        helper.loadAd();

        // Both conditions are needed, because the success callback and the impression can arrive
        // in either order.
        waitFor(() -> loaded[0] && server.getImpressionCount() == 1);

        assertTrue(loaded[0]);
        assertEquals(1, server.getImpressionCount());
        assertEquals(View.VISIBLE, adView.getVisibility());
        WebView banner = findWebView(adView);
        assertNotNull(banner);
        assertTrue(shadowOf(banner).getLastLoadDataWithBaseURL().data.contains("Ad 4321"));
        JsonObject body = JsonParser.parseString(server.getContractBodies().get(0)).getAsJsonObject();
        assertEquals(4321, body.get("mid").getAsInt());
        assertEquals("inline", body.get("type").getAsString());
        // The contract has no creative_dimensions on this path, even though the Ad was built with
        // 320 and 50.
        assertFalse(body.has("creative_dimensions"));
    }

    @Test
    public void contractBodyCarriesSizeTapOpensBrowserAndBannerRefreshes() throws Exception {
        AdInline adView = new AdInline(activity);
        adView.setMasterTagId(77);
        // This 300x250 size must come back as the first entry of creative_dimensions in the
        // contract.
        adView.setAdSize(new AdSize(300, 250));
        adView.setListener(recordingListener);
        List<String> clicks = new ArrayList<>();
        adView.setAdClickListener(new com.ixridor.sdk.interfaces.AdClickListener() {
            @Override
            public void onAdClick(AdInline adInline) {
                clicks.add("click");
            }

            @Override
            public void onAdLeftApplication(AdInline adInline) {
                clicks.add("left");
            }
        });
        activity.setContentView(adView);
        adView.onResume();
        adView.loadAd();

        waitFor(() -> events.contains("success"));

        JsonObject body = JsonParser.parseString(server.getContractBodies().get(0)).getAsJsonObject();
        assertEquals("300x250", body.getAsJsonArray("creative_dimensions").get(0).getAsString());
        assertEquals("1.0", body.get("version").getAsString());
        WebView banner = findWebView(adView);
        String url = "http://" + server.getDomain() + "/click?mid=77";
        // Sending a click URL through the web view client returns true, meaning the client handled
        // it. It fires onAdClick and then onAdLeftApplication, and starts an activity whose data
        // is that same URL.
        assertTrue(shadowOf(banner).getWebViewClient().shouldOverrideUrlLoading(banner, url));
        assertEquals(List.of("click", "left"), clicks);
        assertEquals(url, shadowOf(activity).getNextStartedActivity().getDataString());

        // Jumping 30 seconds lets a scheduled refresh come due. The refresh must bring a second
        // contract, a second success and a WebView other than the first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        waitFor(() -> server.getImpressionCount() == 2);

        assertEquals(2, server.getContractBodies().size());
        assertEquals(List.of("success", "success"), events);
        assertTrue(findWebView(adView) != banner);
    }

    @Test
    public void mraidStorePictureAndScreenshotReachTheController() throws Exception {
        AdInline adView = new AdInline(activity);
        adView.setMasterTagId(66);
        adView.setListener(recordingListener);
        activity.setContentView(adView);
        adView.onResume();
        adView.loadAd();

        waitFor(() -> events.contains("success"));

        WebView banner = findWebView(adView);
        String picture = "http://" + server.getDomain() + "/picture.png";
        assertTrue(shadowOf(banner).getWebViewClient().shouldOverrideUrlLoading(banner, "mraid://storePicture?url=" + Uri.encode(picture)));
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(prompt);
        assertTrue(prompt.isShowing());
        assertEquals("Do you want to save this image to photos?", shadowOf(prompt).getMessage().toString());

        assertTrue(shadowOf(banner).getWebViewClient().shouldOverrideUrlLoading(banner, "mraid://getScreenshot"));
        assertTrue(shadowOf(banner).getLastEvaluatedJavascript(), shadowOf(banner).getLastEvaluatedJavascript().startsWith("mraid.fireScreenshotLoadedEvent('file://"));
    }

    @Test
    public void trackingUrlGetsEveryMacroReplaced() throws Exception {
        // Fixed values keep the expected URL literal: cache buster 12345678, playhead
        // 00:00:05.000, and an asset URI containing $5.
        VASTMacroController macros = new VASTMacroController(new VASTMacroController.MacroReplacement() {
            @Override
            public String contentReplace() {
                return "00:00:05.000";
            }

            @Override
            public String cacheReplace() {
                return "12345678";
            }

            @Override
            public String assetReplace() {
                return "http://cdn.example/ad.mp4?price=$5";
            }
        });
        // findMacroAndReplace is private, so it is reached by reflection.
        Method replace = VASTMacroController.class.getDeclaredMethod("findMacroAndReplace", String.class);
        replace.setAccessible(true);

        // Both the bracketed macros and the percent-encoded %5BASSETURI%5D are replaced. The $5 in
        // the asset value comes out literally, so it is not read as a group reference.
        assertEquals("http://t.example/e?cb=12345678&asset=http://cdn.example/ad.mp4?price=$5&t=00:00:05.000",
                replace.invoke(macros, "http://t.example/e?cb=[CACHEBUSTING]&asset=%5BASSETURI%5D&t=[CONTENTPLAYHEAD]"));
    }

    @Test
    public void unreachableServerReportsLoadFailAndShowsNothing() throws Exception {
        // Stopping the server before loadAd makes the ad request fail, while the SDK keeps the
        // same domain.
        server.stop();
        AdInline adView = new AdInline(activity);
        adView.setMasterTagId(55);
        adView.setListener(recordingListener);
        activity.setContentView(adView);
        adView.onResume();
        adView.loadAd();

        waitFor(() -> !events.isEmpty());

        assertEquals(1, events.size());
        // Only the prefix up to rnd= is compared, since the rest of the request URL follows that
        // parameter.
        assertTrue(events.get(0), events.get(0).startsWith("fail: Error loading (http://" + server.getDomain() + "/adx/mobile/api/?rnd="));
        // After a failed load the banner stays hidden as GONE.
        assertEquals(View.GONE, adView.getVisibility());
        // Restarted so that tearDown's stop has a live server.
        server = AdServer.start(0);
    }

    @Test
    public void mainFrameLoadErrorIsReportedAndNotTakenForAFinishedLoad() throws Exception {
        AdInline adView = new AdInline(activity);
        adView.setMasterTagId(88);
        adView.setListener(recordingListener);
        activity.setContentView(adView);
        adView.onResume();
        adView.loadAd();
        // Unlike waitFor, this loop never calls runPages. The banner's page therefore exists but
        // has not finished when the error is delivered.
        for (int i = 0; i < 500 && findWebView(adView) == null; i++) { // the banner page is loading, not yet finished
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        WebView banner = findWebView(adView);
        // The proxy's handler answers true only for isForMainFrame, which makes this a main-frame
        // error.
        WebResourceRequest mainFrame = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {WebResourceRequest.class}, (proxy, method, args) -> method.getName().equals("isForMainFrame"));
        shadowOf(banner).getWebViewClient().onReceivedError(banner, mainFrame, new WebResourceError() {
            @Override
            public int getErrorCode() {
                return WebViewClient.ERROR_HOST_LOOKUP;
            }

            @Override
            public CharSequence getDescription() {
                return "net::ERR_NAME_NOT_RESOLVED";
            }
        });

        shadowOf(Looper.getMainLooper()).idle();
        // After the main-frame error, this finish must not count as a load. So no success event
        // and no impression may follow.
        assertEquals(1, AdWebViewHost.runPages(activity.getWindow().getDecorView())); // the engine then finishes the failed page
        shadowOf(Looper.getMainLooper()).idle();

        // The error description is logged under the SDK's log tag with the onErrorLoading! prefix.
        assertTrue(ShadowLog.getLogsForTag("AdformSDK").stream().anyMatch(line -> line.msg.equals("onErrorLoading! net::ERR_NAME_NOT_RESOLVED")));
        assertEquals(List.of(), events);
        assertEquals(0, server.getImpressionCount());
    }

    @Test
    public void selfLoadingBannerLoadsOnceAttached() throws Exception {
        // This banner is never told to load. Attaching it with setContentView must start the load
        // and bring exactly one impression.
        AdInlineLW adView = new AdInlineLW(activity, 5);
        adView.setMasterTagId(99);
        adView.setListener(recordingListener);
        activity.setContentView(adView);

        waitFor(() -> server.getImpressionCount() == 1);

        assertEquals(List.of("success"), events);
        assertEquals(1, server.getImpressionCount());
    }
}
