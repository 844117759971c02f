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
import java.util.List;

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
        MarsAppConfig config = app.getMarsAppConfig_2();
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
