/*
 * Hosts one ad web view inside a relative layout and relays its lifecycle to an optional loader
 * listener. initView builds the web view and three helpers. The first is a parameter manager whose
 * callback marks the container ready. The second is a load bridge that compares page HTML reported
 * back by script with the content first loaded. The third is an MRAID bridge that receives size,
 * position, state, visibility and viewability. updateParams pushes values to the MRAID bridge,
 * while setVisibleState and setViewablePercentage do so only once ready. destroy releases the
 * helpers and web view and sets them to null.
 */
package com.ixridor.sdk.containers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.ixridor.sdk.controllers.CloseController;
import com.ixridor.sdk.entities.ClosePositionRules;
import com.ixridor.sdk.entities.Point;
import com.ixridor.sdk.entities.ViewCoords;
import com.ixridor.sdk.helpers.JsLoadBridge;
import com.ixridor.sdk.helpers.JsParamManager;
import com.ixridor.sdk.helpers.MraidBridge;
import com.ixridor.sdk.interfaces.InnerLoaderListener;
import com.ixridor.sdk.interfaces.MraidListener;
import com.ixridor.sdk.network.entities.AdformEnum;
import com.ixridor.sdk.network.entities.Dimen;
import com.ixridor.sdk.utils.LogUtils;
import com.ixridor.sdk.utils.Utils;

import java.lang.ref.WeakReference;

/**
 * Web view content container.
 */
@SuppressLint("ViewConstructor")
public class SingleInnerContainer extends BaseInnerContainer implements CloseController.Listener {
    /**
     * Receives load, ready, parameter and content-validation callbacks; every use checks for null,
     * and destroy clears it so no callback follows teardown.
     */
    @Nullable
    private InnerLoaderListener loaderListener;
    /**
     * Supplies max size, screen size, placement type and state during updateParams, and receives
     * visibility reports.
     */
    @Nullable
    private InnerParamListener paramListener;

    /**
     * Set to true on the UI thread once the first parameter pass finishes; nothing here sets it
     * back to false, and it gates visibility and viewable-percentage updates.
     */
    private boolean isReady = false;
    private AdWebView webView;
    @Nullable
    private String impressionUrl = null;
    private CloseListener closeListener;

    private final CloseController closeController;

    private JsLoadBridge jsLoadBridge;
    private JsParamManager jsParamManager;

    private MraidBridge mraidBridge;
    /**
     * HTML returned by loadBanner for banner-tag content, or null after showContent(null); URL
     * loads leave it unchanged.
     */
    private String initialContent;

    /**
     * When not UNDEFINED, replaces the state from paramListener in updateParams.
     */
    private AdformEnum.State forcedState = AdformEnum.State.UNDEFINED;

    public SingleInnerContainer(final Context context,
                                @Nullable InnerLoaderListener loaderListener,
                                @Nullable InnerParamListener paramListener) {
        super(context);
        this.loaderListener = loaderListener;
        this.paramListener = paramListener;
        // The container is the controller's listener, so close clicks arrive through onCloseClick.
        closeController = new CloseController(this);
    }

    /**
     * Builds the web view with caching, history, saved passwords and saved form data off, and
     * JavaScript and DOM storage on. It then wires the listeners and attaches the bridges; the web
     * view must exist before the bridges receive it.
     */
    @Override
    protected void initView() {
        webView = new AdWebView(getContext());
        webView.setId(Utils.generateViewId());
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setAppCacheEnabled(false);
        webView.clearHistory();
        webView.clearCache(true);
        webView.clearFormData();
        webView.getSettings().setSavePassword(false);
        webView.getSettings().setSaveFormData(false);
        webView.getSettings().setUseWideViewPort(true);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setAppCacheEnabled(false);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // Database storage for the page goes under the app's files directory.
        webView.getSettings().setDatabasePath(getContext().getFilesDir().getAbsolutePath());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        // File access stays on, but pages loaded from file URLs may not read other files or other
        // origins.
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        // Only a finished load reaches the loader listener, as onLoadComplete; load errors and
        // console messages are just logged.
        webView.setLoadListener(new AdWebView.WebviewLoadListener() {
            @Override
            public void onFinishLoading(AdWebView webView, String url) {
                LogUtils.d("onFinishLoading");
                if (loaderListener != null) {
                    loaderListener.onLoadComplete(SingleInnerContainer.this);
                }
            }

            @Override
            public void onErrorLoading(AdWebView webView, String error) {
                LogUtils.e("onErrorLoading! " + error);
            }

            @Override
            public void onMessage(String message) {
                LogUtils.d("webview console message: " + message);
            }
        });
        // A weak reference lets the web view reach its container without keeping it alive.
        webView.setWeakInnerContainer(new WeakReference<>(this));

        // Every parameter pass ends in onParamUpdate; while not yet ready, a pass also posts the
        // step that marks readiness.
        jsParamManager = new JsParamManager(new JsParamManager.Listener() {
            @Override
            public void onParamFinishedSetting(AdWebView webView) {
                if (!isReady) {
                    // The work is posted to the view's message queue, and isReady changes only
                    // when it runs. The destroyed check drops the step if teardown happens between
                    // posting and running.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (isDestroyed()) {
                                return;
                            }
                            isReady = true;
                            SingleInnerContainer.this.webView.fireReady();
                            if (loaderListener != null) {
                                loaderListener.onReady(SingleInnerContainer.this);
                            }
                        }
                    });
                }
                if (loaderListener != null) {
                    loaderListener.onParamUpdate(SingleInnerContainer.this);
                }
            }
        });

        jsLoadBridge = new JsLoadBridge(new JsLoadBridge.LoadHandler() {
            @Override
            public void onContentLoadedFromJsBridge(AdWebView webView, String content, boolean loadErrorOccurred) {
                if (loaderListener != null) {
                    // The flag passed on is true when the reported HTML differs from
                    // initialContent; loadErrorOccurred is not consulted.
                    boolean contentEquals = Utils.isContentSame(initialContent, content);
                    loaderListener.onJSContentValidation(SingleInnerContainer.this, !contentEquals);
                }
            }

            @Override
            public void onNativePrint(AdWebView webView, String message) {
                LogUtils.d(message);
            }
        }, jsParamManager);

        RelativeLayout.LayoutParams webViewLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Index 0 keeps the web view beneath later children such as the close view, which addView
        // appends on top.
        addView(webView, 0, webViewLayoutParams);
        jsLoadBridge.setWebView(webView);
        mraidBridge = new MraidBridge(getContext());
        mraidBridge.setWebView(webView);
    }

    /**
     * Non-MRAID content only gets onReady, and the bridges are skipped. Otherwise the parameter
     * manager is reset with the changed keys, and the inherited size and position are pushed. Any
     * listener-supplied values are pushed next, and finally an update is forced for the same
     * changes.
     */
    @Override
    public void updateParams(int... changes) {
        if (isDestroyed()) {
            return;
        }
        if (!webView.isMraid()) {
            if (loaderListener != null) {
                loaderListener.onReady(this);
            }
            return;
        }
        if (jsParamManager != null) {
            jsParamManager.reset(changes);
        }
        if (mraidBridge == null) {
            return;
        }
        mraidBridge.changeSize(size);
        mraidBridge.changeCurrentPosition(currentPosition);
        if (paramListener != null) {
            mraidBridge.changeMaxSize(paramListener.getMaxSize());
            mraidBridge.changeScreenSize(paramListener.getFullScreenSize());
            mraidBridge.setPlacementType(paramListener.getPlacementType());
            // Example: with forcedState UNDEFINED the listener's state is sent; after
            // setForcedState with any other value, that value is sent instead.
            mraidBridge.changeState(forcedState == AdformEnum.State.UNDEFINED ? paramListener.getState() : forcedState);
        }
        mraidBridge.forceSettingUpdate(changes);
    }

    public AdformEnum.State getState() {
        return mraidBridge.getState();
    }

    /**
     * A null content clears initialContent and loads nothing. Banner-tag content is wrapped, with
     * MRAID support chosen by hasMraid, and the returned HTML is kept for validation. Otherwise
     * only strings matching the WEB_URL pattern load, with or without callback, and anything else
     * is ignored.
     */
    public void showContent(@Nullable String content, boolean useBannerTag, final boolean sendCallback, boolean hasMraid) {
        if (content == null) {
            initialContent = null;
            return;
        }
        if (useBannerTag) {
            initialContent = webView.loadBanner(Utils.wrapJavascriptContent(content, hasMraid));
        } else if (Patterns.WEB_URL.matcher(content).matches()) {
            if (sendCallback) {
                webView.loadWebWithCallback(content);
            } else {
                webView.loadWeb(content);
            }
        }
    }

    public void reportIsContentValid() {
        if (isDestroyed()) {
            return;
        }
        // Injected script hands the page's current inner HTML to a native script object, the kind
        // of content that onContentLoadedFromJsBridge compares with initialContent.
        webView.injectJavascript( "AdformNativeJs.contentLoaded(document.documentElement.innerHTML);");
    }

    /**
     * Passes the layer type straight to View.setLayerType with no paint.
     */
    public void setWebLayer(int layerType) {
        webView.setLayerType(layerType, null);
    }

    public void setMraidListener(MraidListener listener) {
        mraidBridge.setMraidListener(listener);
    }

    public void setWeakRefBaseContainer(@Nullable BaseCoreContainer container) {
        if (webView != null) {
            webView.setWeakBaseContainer(new WeakReference<>(container));
        }
    }

    /**
     * Makes the current position and size the MRAID default position; it does nothing if the
     * bridge is gone.
     */
    public void renewDefaultByCurrentPosition() {
        if (mraidBridge != null) {
            mraidBridge.changeDefaultPosition(currentPosition, size, true);
        }
    }

    /**
     * A null position or missing bridge is ignored; otherwise the coordinates are split into a
     * point and a width-height dimension.
     */
    public void setDefaultPosition(ViewCoords pos) {
        if (pos != null) {
            if (mraidBridge != null) {
                Point position = new Point(pos.getX(), pos.getY());
                mraidBridge.changeDefaultPosition(position, new Dimen(pos.getWidth(), pos.getHeight()));
            }
        }
    }

    public ViewCoords getDefaultPosition() {
        if (mraidBridge != null) {
            return mraidBridge.getDefaultPosition();
        } else {
            return null;
        }
    }

    @Override
    public void setVisibleState(boolean visible) {
        setVisibleState(visible, false);
    }

    /**
     * The base state is always updated, but the bridge only once ready. The report fires only when
     * the new value differs from the bridge's stored one. It is checked before changeVisibility
     * stores the new value, so a stored false and a new true reports true once.
     */
    public void setVisibleState(boolean visible, boolean containerVisibilityChanged) {
        super.setVisibleState(visible);
        if (mraidBridge == null) {
            return;
        }
        if (isReady) {
            if (paramListener != null) {
                if (visible != mraidBridge.isVisible()) {
                    paramListener.onVisibilityReport(visible);
                }
            }
            mraidBridge.runPropertyUpdate(mraidBridge.changeVisibility(visible, containerVisibilityChanged));
        }
    }

    @Override
    public void setViewablePercentage(int viewablePercentage) {
        super.setViewablePercentage(viewablePercentage);
        if (mraidBridge == null) {
            return;
        }
        if (isReady) {
            // Sends the field as stored by the base class, not the raw argument.
            mraidBridge.runPropertyUpdate(mraidBridge.changeViewablePercentage(this.viewablePercentage));
        }
    }

    /**
     * Nothing happens when the web view has no layout params yet or has been destroyed.
     */
    public void resizeWebView(int width, int height) {
        if (webView != null && webView.getLayoutParams() != null) {
            webView.getLayoutParams().width = width;
            webView.getLayoutParams().height = height;
        }
    }

    /**
     * Listeners are cleared and each helper is destroyed before its reference is set to null.
     * Child views are removed before the web view itself is destroyed.
     */
    @Override
    public void destroy() {
        super.destroy();
        webView.unload();
        loaderListener = null;
        paramListener = null;

        if (jsLoadBridge != null) {
            jsLoadBridge.destroy();
        }
        jsLoadBridge = null;

        if (jsParamManager != null) {
            jsParamManager.destroy();
        }
        jsParamManager = null;

        if (mraidBridge != null) {
            mraidBridge.destroy();
        }
        mraidBridge = null;

        removeAllViews();

        if (webView != null) {
            webView.destroy();
        }
        webView = null;
    }

    /**
     * Forwards the click to the close listener, if one is set.
     */
    @Override
    public void onCloseClick() {
        if (closeListener != null) {
            closeListener.onCloseClick(this);
        }
    }

    /**
     * Enables the close control, chooses custom or default appearance, and positions it by the
     * given rules. The view is added only when it has no parent, so a repeat call just updates its
     * settings and logs a warning.
     */
    public void addClose(ClosePositionRules closePosition, boolean useCustomCloseButton) {
        closeController.setEnabled(true);
        closeController.setUseCustomClose(useCustomCloseButton);
        closeController.setLayoutParams(closeController.getCustomLayoutParams(closePosition.getRules()));
        View closeView = closeController.getCloseView();
        if (closeView.getParent() == null) {
            addView(closeView);
        } else {
            LogUtils.w("close already added");
        }
    }

    /**
     * Removes the close view from this container, then from any other parent it still has, and
     * disables the controller.
     */
    public void removeClose() {
        removeView(closeController.getCloseView());
        if (closeController.getCloseView().getParent() != null) {
            ((ViewGroup) closeController.getCloseView().getParent()).removeView(closeController.getCloseView());
        }
        closeController.setEnabled(false);
    }

    /**
     * Measuring is delegated to the close controller for the given rules and area.
     */
    public Rect getCloseBounds(ClosePositionRules closePosition, Rect size) {
        return closeController.measureCloseBounds(closePosition, size);
    }

    /**
     * Restores MATCH_PARENT in both directions, undoing resizeWebView.
     */
    public void resetWebViewLayoutParams() {
        if (webView != null && webView.getLayoutParams() != null) {
            webView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            webView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
    }

    @Nullable
    public String getImpressionUrl() {
        return impressionUrl;
    }

    @Nullable
    public InnerLoaderListener getLoaderListener() {
        return loaderListener;
    }

    @Nullable
    public AdWebView getWebView() {
        return webView;
    }

    public boolean isReady() {
        return isReady;
    }

    public void setCloseListener(@Nullable CloseListener closeListener) {
        this.closeListener = closeListener;
    }

    /**
     * Takes effect at the next updateParams call.
     */
    public void setForcedState(AdformEnum.State forcedState) {
        this.forcedState = forcedState;
    }

    public void setImpressionUrl(@Nullable String impressionUrl) {
        this.impressionUrl = impressionUrl;
    }

    public void setLoaderListener(@Nullable InnerLoaderListener loaderListener) {
        this.loaderListener = loaderListener;
    }

    public void setParamListener(@Nullable InnerParamListener paramListener) {
        this.paramListener = paramListener;
    }

    /**
     * Receives the container whose close view was pressed, through onCloseClick.
     */
    public interface CloseListener {

        /**
         * Callback method for when close button was pressed.
         */
        void onCloseClick(SingleInnerContainer container);
    }

}
