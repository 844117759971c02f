package com.renralin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixridor.sdk.pub.views.AdInline;
import com.renralin.launcher.AppHost;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J18 inline ads in pages (the type-166 block) and J2's start-up ad, from the ad-server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AdInlinePageTest {
    private AppHost host;

    @After
    public void stop() {
        host.stop();
        System.clearProperty("mars.data");
    }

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
        assertEquals("320x50", contract.getAsJsonArray("creative_dimensions").get(0).getAsString());
    }

    @Test
    public void startUpAdShowsForItsDurationBeforeTheStartPage() throws Exception {
        // the backend's config asks for a start-up ad: the same data with "ad" in the config
        Path data = Files.createTempDirectory("mars-ad");
        Path stock = Paths.get("stubs/mars-server/data").toAbsolutePath();
        for (String name : new String[] {"pages", "assets", "forms.json"}) Files.createSymbolicLink(data.resolve(name), stock.resolve(name));
        JsonObject config = JsonParser.parseString(Files.readString(stock.resolve("config.json"))).getAsJsonObject();
        config.add("ad", JsonParser.parseString("{\"tag\": \"4321\", \"duration\": 2}"));
        Files.writeString(data.resolve("config.json"), config.toString());
        System.setProperty("mars.data", data.toString());

        host = new AppHost().start();
        assertTrue(host.waitFor(() -> banner().contains("Ad 4321"), 10000));
        long shown = android.os.SystemClock.uptimeMillis();
        assertEquals(4321, JsonParser.parseString(host.ads.getContractBodies().get(0)).getAsJsonObject().get("mid").getAsInt());
        assertFalse(host.screenText().contains("More"));
        assertTrue(host.waitForText("More", 10000));
        assertTrue(android.os.SystemClock.uptimeMillis() - shown >= 1000);
        assertEquals(1, host.ads.getImpressionCount());
    }
}
