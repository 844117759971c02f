/*
 * Runs one of the app's activities under Robolectric and reports what it shows. The launch method
 * picks the activity from the launch.activity property or from the manifest's MAIN/LAUNCHER entry
 * and brings it up, then prints its view tree with the recursive dump. It also writes a PNG when
 * the graphics mode is NATIVE. MainActivity goes through AppHost, which serves the backend and
 * takes any deep link or ad tap given as a property; any other activity gets a bare controller.
 * Each branch leaves a finish action that runs last, after the tree and screenshot are taken.
 */
package com.renralin.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import com.renralin.mvvm.main.MainActivity;

/**
 * Starts the app the way a launcher would, inside Robolectric: resolves the MAIN/LAUNCHER activity from the
 * manifest (or -Dlaunch.activity=...), runs it to RESUMED (MainActivity through {@link AppHost}, on the
 * backend stand-in, then -Dlaunch.deeplink=... if given), prints its view tree and saves a PNG.
 * Not a test (no *Test name): run it with Launch.main, see the README. The PNG needs Robolectric's native
 * graphics (-Drobolectric.graphicsMode=NATIVE, set by the pom); with LEGACY only the view tree is printed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // An empty value means no override; the manifest lookup below then fills the name in.
        String activityName = System.getProperty("launch.activity", "");
        // setPackage limits resolution to this app's own activities, so no other package's
        // launcher entry can be chosen.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        if (activityName.isEmpty()) {
            ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
            if (info == null) {
                throw new IllegalStateException("no MAIN/LAUNCHER activity in the manifest; pass -Dlaunch.activity=");
            }
            activityName = info.activityInfo.name;
        }
        System.out.println("launch: application " + context.getClass().getName() + ", activity " + activityName);
        Activity activity;
        Runnable finish;
        // Only an exact class-name match takes the AppHost route; every other activity, launcher
        // aliases included, takes the plain branch.
        if (activityName.equals(MainActivity.class.getName())) {
            // the app's own start: on the backend stand-in, its deep links delivered back to MainActivity
            AppHost host = new AppHost().start();
            System.out.println("launch: Mars backend stand-in at " + host.app.sharedPreferencesHelper.getDevMarsUrl());
            // Waits up to 30 s for a backend request whose path contains /pages/. The result is
            // ignored, so a request that never comes shows only in the printed request list.
            host.waitFor(() -> host.mars.requests().stream().anyMatch(r -> r.contains("/pages/")), 30000);
            // A condition that never holds keeps the looper and the wait's clock running for the
            // full 3 s, so work started by the page response can finish before the tree is read.
            host.waitFor(() -> false, 3000);
            String deeplink = System.getProperty("launch.deeplink", "");
            if (!deeplink.isEmpty()) {
                System.out.println("launch: opening " + deeplink);
                // open sends a VIEW intent. The app's own scheme reaches MainActivity's
                // onNewIntent, its other activities go to host.screens, and anything else goes to
                // host.outside.
                host.open(deeplink);
                host.waitFor(() -> false, 5000);
            }
            String adTap = System.getProperty("launch.adtap", "");
            if (!adTap.isEmpty()) {
                // tap's boolean only picks the printed word; when no such link is shown, the run
                // goes on unchanged.
                System.out.println("launch: tapping the ad's " + adTap + ": " + (com.ixridor.adserver.AdWebViewHost.tap(host.root(), adTap) ? "done" : "no such link shown"));
                host.waitFor(() -> false, 3000);
            }
            System.out.println("launch: the backend received " + host.mars.requests());
            for (Intent out : host.outside) System.out.println("launch: for another app: " + out);
            android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            // The latest dialog Robolectric recorded may already be dismissed, hence the isShowing
            // check.
            if (dialog != null && dialog.isShowing()) {
                System.out.println("launch: dialog shown over the activity:");
                dump(dialog.getWindow().getDecorView(), "  ");
            }
            activity = host.activity();
            // The last entry of host.screens is the top screen, so it replaces MainActivity for
            // the dump and the PNG, and activityName follows it so the printed header matches.
            if (!host.screens.isEmpty()) {
                // another of the app's screens is on top (e.g. the ad's AdActivity): that is the one shown
                activity = host.screens.get(host.screens.size() - 1).get();
                activityName = activity.getClass().getName();
                System.out.println("launch: on top of " + MainActivity.class.getName() + ": " + activityName);
            }
            // host.stop also shuts down both servers and clears WorkManager's delegate, so it is
            // only stored here and run after the screenshot.
            finish = host::stop;
        } else {
            // The intent keeps its MAIN/LAUNCHER action and package but now names the class
            // explicitly, so no resolution happens in buildActivity.
            intent.setClassName(context, activityName);
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity(Class.forName(activityName).asSubclass(Activity.class), intent).setup();
            // setup() takes the activity through create, start and resume; idling then runs the
            // messages those steps posted, before the tree is read.
            shadowOf(Looper.getMainLooper()).idle();
            activity = controller.get();
            finish = () -> controller.pause().stop().destroy();
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("launch: view tree of " + activityName + " (" + root.getWidth() + "x" + root.getHeight() + " px)");
        dump(root, "  ");

        // Any value but exactly NATIVE, an unset property included, skips the PNG.
        if (!"NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
            System.out.println("launch: no screenshot: -Drobolectric.graphicsMode is not NATIVE");
        } else {
            File dir = new File(System.getProperty("launch.out", "target/screenshots"));
            // The result of mkdirs is ignored: an existing directory is fine, and an unwritable
            // one surfaces as the FileOutputStream's exception.
            dir.mkdirs();
            // The file is named after the simple class name, so a later run of the same activity
            // overwrites it.
            File png = new File(dir, activity.getClass().getSimpleName() + ".png");
            // Bitmap.createBitmap throws for a zero width or height, so the root must have been
            // laid out. At w360dp and xhdpi (factor 2) it is 720 px wide.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream(png)) {
                // The PNG encoder is lossless, so the quality argument of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("launch: screenshot " + png.getAbsolutePath());
        }
        finish.run();
    }

    /**
     * Prints one line per view, depth-first with parents before children and two more spaces of
     * indent per level. Each line holds the class, the id, the position relative to the parent,
     * the size, any non-VISIBLE state and a TextView's text.
     */
    private static void dump(View view, String indent) {
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getName());
        if (view.getId() != View.NO_ID) {
            try {
                // Ids made at run time, for example by View.generateViewId, have no resource
                // entry; the exception then falls back to the raw hex id.
                line.append(" id/").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException e) {
                line.append(" id=0x").append(Integer.toHexString(view.getId()));
            }
        }
        // getLeft and getTop are relative to the parent, so the offsets of all ancestors must be
        // added to place a view in the window.
        line.append(" [").append(view.getLeft()).append(',').append(view.getTop()).append(' ')
                .append(view.getWidth()).append('x').append(view.getHeight()).append(']');
        if (view.getVisibility() != View.VISIBLE) {
            // Anything that is neither VISIBLE nor GONE is INVISIBLE, the only remaining state.
            line.append(view.getVisibility() == View.GONE ? " GONE" : " INVISIBLE");
        }
        if (view instanceof TextView) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
