package com.renralin;

import static org.junit.Assert.assertTrue;

import com.renralin.launcher.AppHost;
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
        assertTrue(host.mars.requests().contains("GET /api/AppConfig"));
        assertTrue(host.mars.requests().contains("GET /assets/home.png"));
    }
}
