/*
 * Drives the app under Robolectric through an AppHost, opens the media page by an app-scheme link,
 * and checks what its controls cause: requests recorded by host.mars, intents collected in
 * host.outside, screens listed in host.screens, dialogs, window flags and the web view's state.
 * Each test starts the host itself, and stop() shuts it down after each test. Taps go through
 * tap(), which climbs to the nearest view with a click listener and then advances the main looper
 * by a second. Waits poll against a timeout through host.waitFor and host.waitForText.
 */
package com.renralin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.view.KeyEvent;
import com.google.android.exoplayer2.Player;
import com.renralin.mvvm.fullscreenvideo.FullscreenVideoActivity;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.webkit.JavascriptInterface;
import com.renralin.launcher.AppHost;
import com.renralin.mvvm.fullscreenvideo.FullScreenActivityFromWebView;
import com.renralin.mvvm.main.MainActivity;
import java.lang.reflect.Method;
import com.renralin.views.AdvancedWebViewWithErrorsAndCallbacks;
import com.renralin.views.CustomPlayerView;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.Predicate;
import kotlin.Unit;
import org.jetbrains.anko.AnkoContext;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Wallet, fullscreen video, fullscreen web video, audio focus, web analytics: the media page of the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MediaJobsTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own host and no state
     * carries over between tests.
     */
    private final AppHost host = new AppHost();

    /**
     * Runs after each test, whether it passed or failed, so the host is stopped even when an
     * assertion threw.
     */
    @After
    public void stop() {
        host.stop();
    }

    /**
     * Starts the app and waits up to 20 s for the first screen's "More". It then opens
     * /pages/media as a flex page. The transition is appended raw to the query, so it must be
     * empty or begin with "&", e.g. "&transition=modal". The page counts as loaded once "Save by
     * link" shows.
     */
    private void openMedia(String transition) throws Exception {
        host.start();
        assertTrue(host.waitForText("More", 20000));
        host.open("renralin://page/flex?url=/pages/media" + transition);
        assertTrue(host.waitForText("Save by link", 10000));
    }

    /** A user's tap; the app's tap lock lets the next one through after 900 ms. */
    private void tap(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        // The click goes to the ancestor that has the listener, because performClick on an inner
        // label without a listener would do nothing.
        view.performClick();
        // Advancing the clock runs whatever the click posted to the main thread within that
        // second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Only shown views can match, so hidden views under the root are skipped even when they would
     * pass the predicate.
     */
    private static View find(View view, Predicate<View> match) {
        return AppHost.find(view, v -> v.isShown() && match.test(v));
    }

    /**
     * Matches a TextView whose text equals the string exactly; contentEquals compares styled text
     * by its characters too.
     */
    private View text(String text) {
        return find(host.root(), v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /**
     * Returns "" when no dialog has opened or the latest one is closed, so the waits can compare
     * strings without null checks. It expects the dialog to have an android.R.id.message view, as
     * an AlertDialog with a message does.
     */
    private String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? "" : ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Tapping the wallet image leads to a GET of the pass with id ticket and then to the Pay API's
     * not-eligible message. "Save by link" sends one ACTION_VIEW intent out of the app. "Old pass"
     * only shows "No pass old" and sends nothing more out.
     */
    @Test
    public void walletButtonsFetchThePassAndFallBackWithoutThePayApi() throws Exception {
        openMedia("");
        tap(find(host.root(), v -> v.getId() == R.id.wallet_image));
        assertTrue(host.waitFor(() -> dialogMessage().equals("The user or device is not eligible for using the Pay API"), 5000));
        assertTrue(host.mars.requests().contains("GET /api/wallet/pass?id=ticket"));
        // Closing it makes dialogMessage() return "" until the next dialog opens, so the later
        // wait cannot match this old message.
        ShadowDialog.getLatestDialog().dismiss();

        tap(text("Save by link"));
        assertTrue(host.waitFor(() -> !host.outside.isEmpty(), 5000));
        Intent save = host.outside.get(0);
        assertEquals(Intent.ACTION_VIEW, save.getAction());
        // The pass is everything after "/wallet/save/" in the link's data string.
        String pass = save.getDataString().substring(save.getDataString().indexOf("/wallet/save/") + "/wallet/save/".length());
        // The pass is URL-safe Base64 of UTF-8 text, and only the decoded text's mention of
        // "Renralin ticket" is checked.
        assertTrue(new String(Base64.decode(pass, Base64.URL_SAFE), StandardCharsets.UTF_8).contains("Renralin ticket"));

        tap(text("Old pass"));
        assertTrue(host.waitFor(() -> dialogMessage().equals("No pass old"), 5000));
        // There is still exactly one outside intent, so the old-pass path showed a message and
        // opened no link.
        assertEquals(1, host.outside.size());
    }

    /**
     * Finds a shown view by id and returns null when none is shown, so hidden views with the same
     * id are passed over.
     */
    private View shown(int id) {
        return find(host.root(), v -> v.getId() == id);
    }

    /**
     * A missing play button makes shown() return null, and tap() then fails with a
     * NullPointerException.
     */
    private void playClip() throws Exception {
        tap(shown(R.id.playBtn));
        assertTrue(host.waitFor(() -> shown(R.id.player_view) != null, 10000));
    }

    /**
     * With the modal transition, the page's player hands the clip to FullscreenVideoActivity,
     * which plays it landscape with transient audio focus and returns RESULT_OK when exited.
     */
    @Test
    public void fullscreenButtonPlaysTheClipOnItsOwnScreenAndComesBack() throws Exception {
        openMedia("&transition=modal");
        playClip();
        tap(shown(R.id.rootView));
        tap(shown(R.id.volume));
        assertTrue(host.waitFor(() -> !host.screens.isEmpty(), 5000));
        FullscreenVideoActivity screen = (FullscreenVideoActivity) host.screens.get(0).get();
        assertTrue(screen.getIntent().getStringExtra("url").endsWith("/assets/clip.mp3"));
        // -1 is only the default for a missing extra, so reading 1 shows the position was put in
        // the intent.
        assertEquals(1, screen.getIntent().getIntExtra("position", -1));
        assertTrue(host.waitFor(() -> screen.getPlayer().getPlayer().getPlaybackState() == Player.STATE_READY, 10000));
        // The clip is fetched twice in all: once for the page's player and once for this screen.
        assertEquals(2, host.mars.requests().stream().filter(r -> r.equals("GET /assets/clip.mp3")).count());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, screen.getRequestedOrientation());
        AudioManager audio = host.app.getSystemService(AudioManager.class);
        // The duration hint on the last AudioFocusRequest shows the focus was asked as a transient
        // gain.
        assertEquals(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT, shadowOf(audio).getLastAudioFocusRequest().durationHint);

        // Leaving through the player's exit control must destroy the screen, drop it from
        // host.screens and bring back the media page underneath.
        screen.getPlayer().getExit().performClick();
        assertTrue(host.waitFor(host.screens::isEmpty, 5000));
        assertTrue(screen.isDestroyed());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(host.screenText().contains("Save by link"));
    }

    /**
     * Builds a CustomPlayerView on its own, outside any page. One counter counts playing callbacks
     * that report true, and the other counts the callback the test treats as the trailer-seen
     * report. Playback starts twice because of repeat(), yet the report must come only once.
     */
    @Test
    public void replayedPlayerRunsOneCountdownAndReportsTheTrailerSeenOnce() throws Exception {
        host.start();
        assertTrue(host.waitForText("More", 20000));
        // One-element arrays serve as counters because a Java lambda can only capture effectively
        // final locals.
        int[] started = {0};
        int[] seen = {0};
        CustomPlayerView player = new CustomPlayerView(error -> Unit.INSTANCE, () -> Unit.INSTANCE,
                playing -> { if (playing) started[0]++; return Unit.INSTANCE; }, () -> Unit.INSTANCE,
                () -> { seen[0]++; return Unit.INSTANCE; }, on -> Unit.INSTANCE, host.app, 5, () -> Unit.INSTANCE);
        // AnkoContext.create with false builds the view without setting it as the activity's
        // content view.
        player.createView(AnkoContext.Companion.create(host.activity(), false));
        player.initializePlayer();
        // The clip's url is the dev base url kept in the app's preferences followed by
        // /assets/clip.mp3.
        player.prepare(host.app.sharedPreferencesHelper.getDevMarsUrl() + "/assets/clip.mp3");
        assertTrue(host.waitFor(() -> started[0] == 1, 10000));

        player.repeat();
        assertTrue(host.waitFor(() -> started[0] == 2, 10000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15)); // the 10 s clip's countdown runs out
        // release() comes after the countdown, so any second report would already be counted
        // before the assertion.
        player.release();
        assertEquals(1, seen[0]);
    }

    /**
     * The page's player starts muted, and a volume-up key sent through the activity turns the
     * sound on. While it plays, the window keeps the screen on. ACTION_AUDIO_BECOMING_NOISY, which
     * the system sends when audio is about to move to the speaker, clears that flag.
     */
    @Test
    public void volumeKeysTurnTheSoundOnAndNoisyAudioLetsTheScreenSleep() throws Exception {
        openMedia("&transition=modal");
        playClip();
        assertFalse(host.app.getSoundOn());
        host.activity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertTrue(host.app.getSoundOn());

        int keepScreenOn = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        // Masking the flags with FLAG_KEEP_SCREEN_ON isolates that one bit: the flag's value means
        // it is set, and 0 means it is cleared.
        assertEquals(keepScreenOn, host.activity().getWindow().getAttributes().flags & keepScreenOn);

        host.app.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        assertTrue(host.waitFor(() -> (host.activity().getWindow().getAttributes().flags & keepScreenOn) == 0, 2000));
    }

    @Test
    public void webBlockPageReportsThroughTheBridgeAndItsVideoGoesFullscreen() throws Exception {
        openMedia("");
        // The page's web block is found as the first shown AdvancedWebViewWithErrorsAndCallbacks
        // under the root.
        AdvancedWebViewWithErrorsAndCallbacks web = (AdvancedWebViewWithErrorsAndCallbacks) find(host.root(), v -> v instanceof AdvancedWebViewWithErrorsAndCallbacks);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/assets/media.html"));
        // the page's script, as the browser engine runs it: only @JavascriptInterface methods are reachable
        Object bridge = shadowOf(web).getJavascriptInterface("AnalyticsWebInterface");
        // Each row is a method name followed by its two String arguments: a user property
        // page=media, then a trailer_view event with JSON parameters.
        for (String[] call : new String[][] {{"setUserProperty", "page", "media"}, {"logEvent", "trailer_view", "{\"id\": \"clip\", \"seconds\": 3}"}}) {
            // getMethod throws if the bridge has no public (String, String) method of that name,
            // which fails the test.
            Method method = bridge.getClass().getMethod(call[0], String.class, String.class);
            assertNotNull(method.getAnnotation(JavascriptInterface.class));
            method.invoke(bridge, call[1], call[2]);
        }

        // the page's video asks for full screen, then leaves it
        View video = new View(host.activity());
        boolean[] hidden = {false};
        // The lambda is the CustomViewCallback, and setting hidden lets the test see that the app
        // told the web view the full screen ended.
        shadowOf(web).getWebChromeClient().onShowCustomView(video, () -> hidden[0] = true);
        assertTrue(host.waitFor(() -> !host.screens.isEmpty(), 5000));
        FullScreenActivityFromWebView screen = (FullScreenActivityFromWebView) host.screens.get(0).get();
        // The very View given to onShowCustomView must sit as the container's first child, moved
        // there rather than rebuilt.
        assertSame(video, ((ViewGroup) screen.findViewById(R.id.container)).getChildAt(0));
        shadowOf(web).getWebChromeClient().onHideCustomView();
        assertTrue(host.waitFor(host.screens::isEmpty, 5000));
        assertTrue(hidden[0]);
        // After full screen ends, the video has no parent and the companion's getWebViewVideo() is
        // null, so nothing keeps the view past the screen.
        assertNull(video.getParent());
        assertNull(MainActivity.Companion.getWebViewVideo());
    }

    @Test
    public void webBlockPageThatStallsTimesOutAfterTheConfiguredTime() throws Exception {
        openMedia("");
        AdvancedWebViewWithErrorsAndCallbacks web = (AdvancedWebViewWithErrorsAndCallbacks) find(host.root(), v -> v instanceof AdvancedWebViewWithErrorsAndCallbacks);
        // the engine starts the page, which then never finishes; the app config's timeout is 20 s
        shadowOf(web).getWebViewClient().onPageStarted(web, shadowOf(web).getLastLoadedUrl(), null);
        // At 19 s after onPageStarted the page is still under the 20 s limit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(19));
        assertFalse(web.getState() instanceof AdvancedWebViewWithErrorsAndCallbacks.State.Timeout);
        // Two more seconds put the clock at 21 s, past the limit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(web.getState() instanceof AdvancedWebViewWithErrorsAndCallbacks.State.Timeout);
        // the engine then finishes the stopped page: the timeout stays shown
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getState() instanceof AdvancedWebViewWithErrorsAndCallbacks.State.Timeout);
    }
}
