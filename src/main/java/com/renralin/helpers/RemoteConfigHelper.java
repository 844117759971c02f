package com.renralin.helpers;

import android.content.pm.PackageManager;

import com.renralin.R;
import com.renralin.RenraLin;
import com.renralin.model.Ad;
import com.renralin.model.AppStyles;
import com.renralin.model.MarsAppConfig;
import com.renralin.model.Services;
import com.renralin.model.Tab;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the app's current Mars config (the bundled default until the remote one arrives) and the
 * backend's address: the developer Mars URL when one is set, else @string/app_mars_url.
 */
public class RemoteConfigHelper {
    /** The path of the app config on the Mars backend. */
    public static final String APP_CONFIG_PATH = "/api/AppConfig";

    private final RenraLin app;
    private final SharedPreferencesHelper sharedPreferencesHelper;

    public RemoteConfigHelper(RenraLin app, SharedPreferencesHelper sharedPreferencesHelper) {
        this.app = app;
        this.sharedPreferencesHelper = sharedPreferencesHelper;
    }

    public RemoteConfigHelper(RenraLin app) {
        this(app, app.getSharedPreferencesHelper());
    }

    public Config getConfig() {
        MarsAppConfig config = app.getCurrentMarsAppConfig();
        return new Config(config != null ? config : app.getDefaultConfig());
    }

    public String getServicePinchKey() {
        return getConfig().services.getPinchKey();
    }

    public boolean isEnablePure() {
        return getConfig().isEnablePure();
    }

    public String getGoogleAppId() {
        return getConfig().getGoogleAppId();
    }

    // The older screens' remote settings. The Mars config carries none of them but the root API;
    // each reads as the older app's default.

    /** The config's root API, else the Mars backend. */
    public String getApiUrl() {
        String rootApi = getConfig().config.getRootApi();
        return rootApi != null && !rootApi.isEmpty() ? rootApi : new MarsConfig().getMarsUrl();
    }

    public String getApiVersion() {
        return "1";
    }

    public String getApiVersionForInterceptor() {
        return getApiVersion();
    }

    public String getApiVersionForUserAgent() {
        return getApiVersion();
    }

    /** The app's name for the backend's "App" header: its package. */
    public String getApp() {
        return app.getPackageName();
    }

    public boolean isEnableMultycinema() {
        return false;
    }

    public boolean getIsCulture() {
        return false;
    }

    public boolean enableAppStartLink() {
        return false;
    }

    /** Tab titles by their key; a title that is not here shows as itself. */
    public Map<String, String> getTextTabs() {
        Map<String, String> titles = new HashMap<>();
        for (Tab tab : getConfig().getTabsArray()) {
            if (tab.getTitle() != null) titles.put(tab.getTitle(), tab.getTitle());
        }
        return titles;
    }

    public String getLoginMethodsSort() {
        return "phone,google,facebook";
    }

    public String getLoginActionText() {
        return "";
    }

    public boolean getSettingsIsCards() {
        return true;
    }

    public boolean getSettingsIsParking() {
        return false;
    }

    public boolean getSplashShowPopcornman() {
        return false;
    }

    /** Seconds. */
    public long getHidePopcornmanDelay() {
        return 2;
    }

    /** Seconds. */
    public long getOverlayAdCloseDelay() {
        return 5;
    }

    /** Seconds of a trailer after which it counts as seen. */
    public long getSeenTrailerTime() {
        return 10;
    }

    public long getReviewMaxLength() {
        return 500;
    }

    public long getGiftcardMinLengthOfNumber() {
        return 1;
    }

    public long getGiftcardMaxLengthOfNumber() {
        return 19;
    }

    public long getGiftcardMinLengthOfCode() {
        return 1;
    }

    public long getGiftcardMaxLengthOfCode() {
        return 8;
    }

    /** "text" or "number". */
    public String getGiftcardNumberKeyboard() {
        return "number";
    }

    /** "text" or "number". */
    public String getGiftcardCodeKeyboard() {
        return "number";
    }

    public long getNorgesbillettMinLength() {
        return 1;
    }

    public long getNorgesbillettMaxLength() {
        return 20;
    }

    /** The app's own link prefix, that a payment terminal returns to (e.g. "renralin://"). */
    public String getDeeplink() {
        return app.getString(R.string.deeplink) + "://";
    }

    public String getVippsPackegeName() {
        return "no.dnb.vipps";
    }

    /** A JSON array of the lines shown while a purchase loads. */
    public String getTextPurchaseLoading() {
        return "[]";
    }

    public String getTextPurchaseLoadingFinish() {
        return "";
    }

    public String getTextSavecardHintTitle() {
        return "";
    }

    public String getTextSavecardHintMessage() {
        return "";
    }

    public String getSupportEmail() {
        return "";
    }

    public String getSupportEmailCopy() {
        return "";
    }

    // Which lines a support email carries

    public boolean isSupportEmailAppVersion() {
        return true;
    }

    public boolean isSupportEmailDevice() {
        return true;
    }

    public boolean isSupportEmailModel() {
        return true;
    }

    public boolean isSupportEmailUserId() {
        return true;
    }

    public boolean isSupportEmailOsVersion() {
        return true;
    }

    public boolean isSupportEmailUserName() {
        return true;
    }

    public boolean isSupportEmailHall() {
        return true;
    }

    public boolean isSupportEmailPhone() {
        return true;
    }

    public boolean isSupportEmailPayment() {
        return true;
    }

    public boolean isSupportEmailMovie() {
        return true;
    }

    public boolean isSupportEmailShowId() {
        return true;
    }

    public boolean isSupportEmailTransactionId() {
        return true;
    }

    public boolean isSupportEmailScreen() {
        return true;
    }

    public boolean isSupportEmailRowSeats() {
        return true;
    }

    /** The current config, flattened for its readers. */
    public class Config {
        private final MarsAppConfig config;
        private final Services services;

        Config(MarsAppConfig config) {
            this.config = config;
            this.services = config.getServices() != null ? config.getServices() : new Services();
        }

        public List<Tab> getTabsArray() {
            return config.getTabsArray();
        }

        public String getStartPage() {
            return config.getStartPage();
        }

        public Ad getAdBeforeAppStart() {
            return config.getAd();
        }

        public AppStyles getAppStyle() {
            AppStyles styles = config.getStyles();
            return styles != null ? styles : new AppStyles(new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
        }

        /** Seconds. */
        public long getTimeout() {
            return config.getTimeout() != null ? config.getTimeout().getCommon() : 20;
        }

        /** Those of the config's apps that this device has, comma separated. */
        public String getInstalledApps() {
            List<String> installed = new ArrayList<>();
            if (config.getInstalled_apps() != null) {
                for (String packageName : config.getInstalled_apps()) {
                    try {
                        app.getPackageManager().getPackageInfo(packageName, 0);
                        installed.add(packageName);
                    } catch (PackageManager.NameNotFoundException ignored) {
                    }
                }
            }
            return String.join(",", installed);
        }

        public String getGoogleAppId() {
            return services.getGoogleAppId();
        }

        public boolean isEnablePure() {
            return services.isPureEnabled();
        }
    }

    public class MarsConfig {
        /** The backend's base URL, without a trailing slash; https unless the setting names a scheme. */
        public String getMarsUrl() {
            String devUrl = sharedPreferencesHelper.getDevMarsUrl();
            String url = devUrl.isEmpty() ? app.getString(R.string.app_mars_url) : devUrl;
            if (url.isEmpty()) return "";
            if (url.endsWith("/")) url = url.substring(0, url.length() - 1);
            return url.startsWith("http") ? url : "https://" + url;
        }

        public String getMarsAppconfigUrl() {
            String marsUrl = getMarsUrl();
            return marsUrl.isEmpty() ? "" : marsUrl + APP_CONFIG_PATH;
        }
    }
}
