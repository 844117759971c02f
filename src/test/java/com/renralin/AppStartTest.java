/*
 * Starts the app in AppHost against its backend and checks the start path: the remote config and
 * its assets are fetched and the tab bar appears. It also checks that an asset update finishes
 * exactly once even when one asset fails.
 */
package com.renralin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.renralin.launcher.AppHost;
import com.renralin.model.Asset;
import com.renralin.model.Assets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.Unit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Start and config, splash, tabs: the app starts on the backend stand-in's config and shows its tab bar. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private final AppHost host = new AppHost();

    @After
    public void stop() {
        host.stop();
    }

    @Test
    public void startFetchesTheRemoteConfigAndShowsItsTabs() throws Exception {
        host.start();
        assertTrue(host.waitForText("More", 20000));
        assertTrue(host.screenText().contains("Home"));
        // requests() records each request as method plus path, so both the config request and the
        // home icon's request can be checked.
        assertTrue(host.mars.requests().contains("GET /api/AppConfig"));
        assertTrue(host.mars.requests().contains("GET /assets/home.png"));
    }

    @Test
    public void anAssetThatFailsToLoadCountsOnceSoLoadingEndsOnceAfterAllAssets() throws Exception {
        host.start();
        assertTrue(host.waitForText("More", 20000));
        // The first configured asset's URL is reused twice: with gone.png in its place it fails to
        // load, and unchanged it is fetched again under the name again.
        String home = host.app.getCurrentMarsAppConfig().getAssets().getAssets().get(0).getUrl();
        List<Asset> assets = new ArrayList<>(List.of(new Asset("gone", home.replace("home.png", "gone.png")), new Asset("again", home)));
        List<Boolean> loaded = new CopyOnWriteArrayList<>(); // each end of loading: whether the other asset was in by then
        // Progress is ignored. Each finish records whether again was already among the loaded
        // files at that moment.
        host.app.getAssetsLoadHelper().update(new Assets(1, assets), percent -> Unit.INSTANCE,
                () -> { loaded.add(host.app.getAssetsFiles().containsKey("again")); return Unit.INSTANCE; });
        // A second finish must not come within three seconds. The single finish must come after
        // again has loaded, even though gone failed.
        assertFalse(host.waitFor(() -> loaded.size() > 1, 3000));
        assertEquals(List.of(true), loaded);
        // Both assets count, the failed one included.
        assertEquals(2, host.app.getAssetsLoadHelper().getAssetsCount());
    }
}
