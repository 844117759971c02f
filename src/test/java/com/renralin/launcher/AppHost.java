package com.renralin.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.ixridor.adserver.AdServer;
import com.ixridor.adserver.AdWebViewHost;
import com.ixridor.sdk.AdformSDK;
import com.renralin.R;
import com.renralin.RenraLin;
import com.renralin.mvvm.main.MainActivity;
import androidx.work.impl.WorkManagerImpl;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import stub.mars.MarsServer;

/**
 * The host's part of a start under Robolectric, for the start command and the tests: brings up the Mars
 * backend and ad-server stand-ins and points the app's own settings at them (developer Mars URL, ad
 * domain), starts the manifest's providers and the launcher activity, and delivers what the app starts
 * as Android would: its own deep links (app scheme) to the running MainActivity's onNewIntent; intents
 * for other apps (browser, share, mail ...) are kept in {@link #outside}.
 */
public final class AppHost {
    // plain http: the app keeps the scheme given in its setting; Android's trust store knows no test certificate
    public final MarsServer mars = new MarsServer(Paths.get(System.getProperty("mars.data", "stubs/mars-server/data")), false);
    public AdServer ads;
    public final List<Intent> outside = new ArrayList<>();
    /** The app's other screens that it started, over MainActivity, as Android runs them; the last is on top. */
    public final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    /** Every intent that started one of those screens, in order (the screen may have closed since). */
    public final List<Intent> opened = new ArrayList<>();
    public RenraLin app;
    public ActivityController<MainActivity> controller;
    private String scheme;

    public AppHost start() throws Exception {
        return start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    /** Starts the app with MainActivity launched from the given intent (e.g. a link's VIEW intent, as Android would). */
    public AppHost start(Intent launch) throws Exception {
        if (Boolean.getBoolean("launch.log")) org.robolectric.shadows.ShadowLog.stream = System.out;
        app = (RenraLin) RuntimeEnvironment.getApplication();
        scheme = app.getString(R.string.deeplink);
        app.sharedPreferencesHelper.saveDevMarsUrl(mars.start(0));
        app.inject(); // as a process started with this setting: the app's Retrofit takes it as base for relative urls
        ads = AdServer.start(0);
        AdformSDK.setAdxDomain(ads.getDomain());
        AdformSDK.setHttpsEnabled(false);
        // the manifest's content providers, which Android starts with the process (libraries' start-ups)
        ProviderInfo[] providers = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        Arrays.sort(providers, (a, b) -> b.initOrder - a.initOrder);
        for (ProviderInfo provider : providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }
        // the device's network comes up: Android calls the default-network callbacks that the app registered
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(connectivity.getActiveNetwork());
        }
        launch.setClass(app, MainActivity.class);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true); // a phone the user taps
        controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        return this;
    }

    public MainActivity activity() {
        return controller.get();
    }

    /** Opens a link as a user's tap on it would: the app's scheme, its web links, or another app's. */
    public void open(String deeplink) {
        deliver(new Intent(Intent.ACTION_VIEW, Uri.parse(deeplink)));
    }

    /** Delivers an intent as Android would: to MainActivity, to another of the app's activities whose filter takes it, or outside. */
    public void deliver(Intent intent) {
        ResolveInfo target = intent.getComponent() == null ? app.getPackageManager().resolveActivity(intent, 0) : null;
        if (scheme.equals(intent.getScheme()) || (intent.getComponent() != null
                && MainActivity.class.getName().equals(intent.getComponent().getClassName()))) {
            controller.newIntent(intent);
        } else if (target != null && app.getPackageName().equals(target.activityInfo.packageName)
                || intent.getComponent() != null && app.getPackageName().equals(intent.getComponent().getPackageName())) {
            opened.add(intent);
            controller.pause();
            try {
                String name = target != null ? target.activityInfo.name : intent.getComponent().getClassName();
                screens.add(Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            controller.stop();
        } else {
            outside.add(intent);
        }
    }

    /** Runs the main looper and delivers started activities until the condition holds (false after the time). */
    public boolean waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25)); // the app's clock goes on as the wait's does
            if (controller != null) AdWebViewHost.runPages(root());
            if (!screens.isEmpty()) AdWebViewHost.runPages(screens.get(screens.size() - 1).get().getWindow().getDecorView());
            if (!screens.isEmpty() && screens.get(screens.size() - 1).get().isFinishing()) back(screens.remove(screens.size() - 1));
            // Robolectric hands out the latest first; Android delivers them in the order started
            List<Intent> started = new ArrayList<>();
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) started.add(0, next);
            for (Intent intent : started) {
                deliver(intent);
                shadowOf(Looper.getMainLooper()).idle();
            }
            if (condition.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            Thread.sleep(25);
        }
    }

    /** A screen that finished goes, and MainActivity comes back with its result. */
    private void back(ActivityController<? extends Activity> screen) {
        screen.pause();
        controller.restart();
        try {
            shadowOf(activity()).receiveResult(screen.getIntent(), shadowOf(screen.get()).getResultCode(), shadowOf(screen.get()).getResultIntent());
        } catch (NullPointerException startedWithoutResult) {
            // started by startActivity: no result goes back
        }
        controller.resume();
        screen.stop().destroy();
    }

    /** Waits until the screen shows the text. */
    public boolean waitForText(String text, long millis) throws InterruptedException {
        return waitFor(() -> screenText().contains(text), millis);
    }

    public View root() {
        return activity().getWindow().getDecorView();
    }

    /** Every shown TextView's text, one a line. */
    public String screenText() {
        StringBuilder out = new StringBuilder();
        collect(root(), out);
        return out.toString();
    }

    /** The first view of the tree under view, parents before children in child order, that matches. */
    public static View find(View view, Predicate<View> match) {
        if (match.test(view)) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), match);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void collect(View view, StringBuilder out) {
        if (!view.isShown()) return;
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    public void stop() {
        for (ActivityController<? extends Activity> screen : screens) screen.pause().stop().destroy();
        controller.pause().stop().destroy();
        mars.stop();
        ads.stop();
        WorkManagerImpl.setDelegate(null); // the analytics SDK's provider initialises it once a process
    }
}
