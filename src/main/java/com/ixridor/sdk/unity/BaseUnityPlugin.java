package com.ixridor.sdk.unity;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

import com.ixridor.sdk.pub.views.AdInline;

/**
 * Base of the plugins a Unity player calls: the player's activity, the main-thread handler all view
 * work is posted to, the layout laid over the activity and the ad in it. The activity's lifecycle
 * reaches the ad through LifeCycleRunnable, posted after the ad is created.
 */
public abstract class BaseUnityPlugin {

    protected final Activity activity;
    protected final Handler mainHandler = new Handler(Looper.getMainLooper());
    protected RelativeLayout relativeLayout;
    protected AdInline ad;

    protected BaseUnityPlugin(Activity activity) {
        this.activity = activity;
    }

    public void onResume() {
        post(LifeCycleRunnable.LifeCycleEvent.RESUME);
    }

    public void onPause() {
        post(LifeCycleRunnable.LifeCycleEvent.PAUSE);
    }

    public void onDestroy() {
        post(LifeCycleRunnable.LifeCycleEvent.DESTROY);
    }

    private void post(final LifeCycleRunnable.LifeCycleEvent event) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                new LifeCycleRunnable(event, ad).run();
            }
        });
    }
}
