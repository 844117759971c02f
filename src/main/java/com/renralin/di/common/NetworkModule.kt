/*
 * Builds the app's networking setup for Dagger: four named OkHttp clients, a named Retrofit
 * instance over each with its base URL taken from remote config, and the SuperApi and MarsApi
 * services from the "retrofit" instance. Each client passes every outgoing request through
 * getRequestWithUserAgent, which rebuilds it with a fixed set of device, locale, connectivity and
 * app headers. The clients differ in their timeouts and in header logging, and only "client"
 * carries MyCookieJar, which stores cookies through SharedPreferencesHelper and drops session
 * cookies on its first load. Screen size is measured once and cached in the module's two display
 * fields, which all four clients share because they call the same module instance.
 */
package com.renralin.di.common

import android.app.Application
import android.content.Context
import android.net.wifi.WifiManager
import android.os.BatteryManager
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import android.util.Log
import android.view.WindowManager
import com.google.gson.Gson
import com.renralin.RenraLin
import com.renralin.api.MarsApi
import com.renralin.api.SuperApi
import com.renralin.extentions.getBluetoothAdapter
import com.renralin.extentions.dp
import com.renralin.helpers.RemoteConfigHelper
import com.renralin.helpers.SharedPreferencesHelper
import com.renralin.util.LiveDataCallAdapterFactory
import dagger.Module
import dagger.Provides
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

@Module
class NetworkModule {

    /**
     * Cached screen width in pixels, where 0 means not yet measured. The first
     * getRequestWithUserAgent call fills it, and every later request from any client reuses it, so
     * rotation or window resizing after that does not change the size sent.
     */
    var displayXHeaders = 0
    /**
     * Cached screen height in pixels, filled in the same step as displayXHeaders.
     */
    var displayYHeaders = 0

    /**
     * Both services are created from the "retrofit" instance. Their methods can therefore return
     * LiveData through liveDataCallAdapterFactory and String through the scalars converter, and
     * their requests go out on "client" with its cookie jar and header logging.
     */
    @Provides
    @Singleton
    fun provideSuperApi(@Named("retrofit") retrofit: Retrofit): SuperApi = retrofit.create(SuperApi::class.java)

    @Provides
    @Singleton
    fun provideMarsApi(@Named("retrofit") retrofit: Retrofit): MarsApi = retrofit.create(MarsApi::class.java)

    /**
     * Retrofit tries converter factories in the order they were added. The scalars factory comes
     * first so String and primitive bodies are treated as plain text, because the Gson factory
     * accepts any type and would otherwise take them. Retrofit's baseUrl throws if the path of
     * marsUrl does not end in "/".
     */
    @Provides
    @Named("retrofit")
    @Singleton
    fun provideRetrofit(
        factory: GsonConverterFactory,
        scalarsConverterFactory: ScalarsConverterFactory,
        liveDataCallAdapterFactory: LiveDataCallAdapterFactory,
        @Named("client") client: OkHttpClient,
        remoteConfigHelper: RemoteConfigHelper
    ): Retrofit = Retrofit.Builder()
        .baseUrl(remoteConfigHelper.MarsConfig().marsUrl)
        .client(client)
        .addConverterFactory(scalarsConverterFactory)
        .addConverterFactory(factory)
        .addCallAdapterFactory(liveDataCallAdapterFactory)
        .build()

    /**
     * Has no call adapter beyond Retrofit's built-in ones, so services made from it must use
     * Call-style return types rather than LiveData. Its client has no cookie jar and logs nothing.
     */
    @Provides
    @Named("retrofit2")
    @Singleton
    fun provideRetrofit2(
        factory: GsonConverterFactory,
        @Named("client2") client: OkHttpClient,
        remoteConfigHelper: RemoteConfigHelper
    ): Retrofit = Retrofit.Builder()
        .baseUrl(remoteConfigHelper.MarsConfig().marsUrl)
        .client(client)
        .addConverterFactory(factory)
        .build()

    /**
     * Same setup as "retrofit2", but on a client whose timeouts are fixed at 100 seconds instead
     * of taken from remote config.
     */
    @Provides
    @Named("retrofit100Sec")
    @Singleton
    fun provideRetrofit100Sec(
        factory: GsonConverterFactory,
        @Named("client100Sec") client: OkHttpClient,
        remoteConfigHelper: RemoteConfigHelper
    ): Retrofit = Retrofit.Builder()
        .baseUrl(remoteConfigHelper.MarsConfig().marsUrl)
        .client(client)
        .addConverterFactory(factory)
        .build()

    /**
     * Uses Gson and the LiveData adapter without the scalars converter, over a client with fixed
     * 300-second timeouts and no cookie jar.
     */
    @Provides
    @Named("retrofitForVipps")
    @Singleton
    fun provideRetrofitForVipps(
        factory: GsonConverterFactory,
        liveDataCallAdapterFactory: LiveDataCallAdapterFactory,
        @Named("clientForVipps") client: OkHttpClient,
        remoteConfigHelper: RemoteConfigHelper
    ): Retrofit = Retrofit.Builder()
        .baseUrl(remoteConfigHelper.MarsConfig().marsUrl)
        .client(client)
        .addConverterFactory(factory)
        .addCallAdapterFactory(liveDataCallAdapterFactory)
        .build()

    /**
     * The only client with a cookie jar and header logging. config.timeout is treated as seconds:
     * a value of 30 gives 30000 ms for connect, write and read alike, read once when the singleton
     * is built.
     */
    @Provides
    @Named("client")
    @Singleton
    fun provideOkHttpClient(
        sharedPreferencesHelper: SharedPreferencesHelper,
        application: Application,
        remoteConfigHelper: RemoteConfigHelper,
        myCookieJar: MyCookieJar
    ): OkHttpClient {
        val logging = HttpLoggingInterceptor()
        // HEADERS logs request and response headers without bodies, so cookie and authorization
        // header values are redacted from the log.
        logging.level = HttpLoggingInterceptor.Level.HEADERS
        logging.redactHeader("Cookie")
        logging.redactHeader("Set-Cookie")
        logging.redactHeader("Authorization")
        logging.redactHeader("Proxy-Authorization")

        // Interceptors run in the order they are added, so the logging interceptor records the
        // request before the next interceptor adds its headers. Those headers are printed
        // separately by the Log.d call in getRequestWithUserAgent.
        return OkHttpClient.Builder()
            .cookieJar(myCookieJar)
            .connectTimeout(
                remoteConfigHelper.config.timeout * 1000L,
                TimeUnit.MILLISECONDS
            )
            .writeTimeout(
                remoteConfigHelper.config.timeout * 1000L,
                TimeUnit.MILLISECONDS
            )
            .readTimeout(
                remoteConfigHelper.config.timeout * 1000L,
                TimeUnit.MILLISECONDS
            )
            .addInterceptor(logging)
            .addInterceptor(object :
                Interceptor {
                // Runs for each request, so carrier, Bluetooth, Wi-Fi and battery values are read
                // fresh each time, while the screen size comes from the cache.
                override fun intercept(chain: Interceptor.Chain): Response {
                    val originalRequest = chain.request()

                    return chain.proceed(
                        getRequestWithUserAgent(
                            application,
                            sharedPreferencesHelper,
                            originalRequest,
                            remoteConfigHelper
                        )
                    )
                }
            })
            .build()
    }

    @Provides
    @Named("clientForVipps")
    @Singleton
    fun provideOkHttpClientForVipps(
        sharedPreferencesHelper: SharedPreferencesHelper,
        application: Application,
        remoteConfigHelper: RemoteConfigHelper
    ): OkHttpClient {
        val logging = HttpLoggingInterceptor()
        // Level NONE makes this interceptor pass requests through without logging; the same holds
        // in "client2" and "client100Sec".
        logging.level = HttpLoggingInterceptor.Level.NONE

        // 300000 ms is 300 seconds each for connect, write and read.
        return OkHttpClient.Builder()
            .connectTimeout(
                300000L,
                TimeUnit.MILLISECONDS
            )
            .writeTimeout(
                300000L,
                TimeUnit.MILLISECONDS
            )
            .readTimeout(
                300000L,
                TimeUnit.MILLISECONDS
            )
            .addInterceptor(logging)
            .addInterceptor(object :
                Interceptor {
                override fun intercept(chain: Interceptor.Chain): Response {
                    val originalRequest = chain.request()
                    return chain.proceed(
                        getRequestWithUserAgent(
                            application,
                            sharedPreferencesHelper,
                            originalRequest,
                            remoteConfigHelper
                        )
                    )
                }
            })
            .build()
    }

    @Provides
    @Named("client2")
    @Singleton
    fun provideOkHttpClient2(
        sharedPreferencesHelper: SharedPreferencesHelper,
        application: Application,
        remoteConfigHelper: RemoteConfigHelper
    ): OkHttpClient {
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.NONE

        // Same header interceptor and remote-config timeouts as "client" but no cookie jar, so
        // requests through "retrofit2" neither send nor store cookies.
        return OkHttpClient.Builder()
            .connectTimeout(
                remoteConfigHelper.config.timeout * 1000L,
                TimeUnit.MILLISECONDS
            )
            .writeTimeout(
                remoteConfigHelper.config.timeout * 1000L,
                TimeUnit.MILLISECONDS
            )
            .readTimeout(
                remoteConfigHelper.config.timeout * 1000L,
                TimeUnit.MILLISECONDS
            )
            .addInterceptor(logging)
            .addInterceptor(object :
                Interceptor {
                override fun intercept(chain: Interceptor.Chain): Response {
                    val originalRequest = chain.request()
                    return chain.proceed(
                        getRequestWithUserAgent(
                            application,
                            sharedPreferencesHelper,
                            originalRequest,
                            remoteConfigHelper
                        )
                    )
                }
            }).build()
    }

    @Provides
    @Named("client100Sec")
    @Singleton
    fun provideOkHttpClient100Sec(
        sharedPreferencesHelper: SharedPreferencesHelper,
        application: Application,
        remoteConfigHelper: RemoteConfigHelper
    ): OkHttpClient {
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.NONE

        // 100000 ms is 100 seconds per phase, independent of remote config.
        return OkHttpClient.Builder()
            .connectTimeout(
                100000L,
                TimeUnit.MILLISECONDS
            )
            .writeTimeout(
                100000L,
                TimeUnit.MILLISECONDS
            )
            .readTimeout(
                100000L,
                TimeUnit.MILLISECONDS
            )
            .addInterceptor(logging)
            .addInterceptor(object :
                Interceptor {
                override fun intercept(chain: Interceptor.Chain): Response {
                    val originalRequest = chain.request()
                    return chain.proceed(
                        getRequestWithUserAgent(
                            application,
                            sharedPreferencesHelper,
                            originalRequest,
                            remoteConfigHelper
                        )
                    )
                }
            }).build()
    }

    /**
     * The injected Gson instance sets field naming and type adapters for every Retrofit that uses
     * this factory.
     */
    @Provides
    @Singleton
    fun provideGsonConverterFactory(gson: Gson): GsonConverterFactory =
        GsonConverterFactory.create(gson)

    @Provides
    @Singleton
    fun provideScalarsConverterFactory(): ScalarsConverterFactory =
        ScalarsConverterFactory.create()

    /**
     * One jar per component, so its isFirstRequest flag is used up once in the component's
     * lifetime, not once per client.
     */
    @Provides
    @Singleton
    fun provideMyCookieJar(
        sharedPreferencesHelper: SharedPreferencesHelper
    ) = MyCookieJar(sharedPreferencesHelper)

    @Provides
    @Singleton
    fun provideLiveDataCallAdapterFactory(application: Application) =
        LiveDataCallAdapterFactory(application)

    /**
     * Returns a copy of request with eighteen device and app headers set through header().
     * Bluetooth and Wi-Fi become "true", "false" or "not_supported" when the adapter or service is
     * absent. battery_level is the capacity percentage, or -1 without a BatteryManager. os_version
     * takes the name of the VERSION_CODES field at index SDK_INT, or "unknown" when there are
     * fewer fields than that. The first call also fills the displayXHeaders and displayYHeaders
     * cache.
     */
    fun getRequestWithUserAgent(
        application: Application,
        sharedPreferencesHelper: SharedPreferencesHelper,
        request: Request,
        remoteConfig: RemoteConfigHelper
    ): Request {

        // OkHttp throws on header values containing characters it does not accept, so the carrier
        // name is cut down to ASCII letters, digits and spaces. Every other character becomes "?",
        // so "A&B Tél" gives "A?B T?l".
        fun String.normalizeHeader(): String {
            val regex = Regex("[^A-Za-z0-9 ]")
            return regex.replace(this, "?")
        }

        // carrier
        val networkOperatorName =
            (application.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.networkOperatorName
                ?: "unknown"
        // A missing TelephonyManager or a null operator name yields "unknown", which passes
        // through unchanged.
        val carrier = networkOperatorName.normalizeHeader()

        // bluetooth
        val bluetooth = application.getBluetoothAdapter()?.let {
            if (it.isEnabled) "true" else "false"
        } ?: "not_supported"

        // wifi
        val wifi =
            (application.getSystemService(Context.WIFI_SERVICE) as? WifiManager)?.let {
                if (it.isWifiEnabled) "true" else "false"
            } ?: "not_supported"

        // Screen size
        if (displayXHeaders <= 0 && displayYHeaders <= 0) {
            // Measures only while both cached sides are 0 or less; if one side came back positive,
            // the other is not measured again. From API 30 the size is the current window bounds,
            // and earlier versions fill the same pixel fields from the default display's metrics.
            if (SDK_INT >= Build.VERSION_CODES.R) {
                val windowMetrics =
                    (application.getSystemService(Context.WINDOW_SERVICE) as WindowManager).currentWindowMetrics
                val bounds = windowMetrics.bounds
                displayXHeaders = bounds.width()
                displayYHeaders = bounds.height()
            } else {
                val displayMetrics = DisplayMetrics()
                val windowManager =
                    application.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                windowManager.defaultDisplay.getMetrics(displayMetrics)

                displayXHeaders = displayMetrics.widthPixels
                displayYHeaders = displayMetrics.heightPixels
            }
        }

        // battery
        val batteryLevel =
            (application.getSystemService(Context.BATTERY_SERVICE) as? BatteryManager)?.getIntProperty(
                BatteryManager.BATTERY_PROPERTY_CAPACITY
            ) ?: -1

        // installedApps
        val installedApps = remoteConfig.config.installedApps
        // header() replaces any value the request already has under the same name. The cast
        // requires the application to be a RenraLin. The locale header takes the first two
        // characters of the default locale, so "en_US" gives "en"; a locale string shorter than
        // two characters throws.
        val requestBuilder = request.newBuilder()
            .header("time_format", if ((application as RenraLin).is24HourFormat) "24" else "12")
            .header("locale", Locale.getDefault().toString().substring(0..1))
            .header("mobile_platform", "android")
            .header("allowed_permissions", application.getPermissions())

            .header(
                "os_version",
                "Android ${
                    Build.VERSION_CODES::class.java.fields.getOrNull(SDK_INT)?.name ?: "unknown"
                } - ${Build.VERSION.RELEASE}($SDK_INT)"
            )
            .header("model", "${Build.BRAND} ${Build.MODEL}")
            .header("manufacturer", Build.MANUFACTURER)
            .header("app_version", "4.10.353-aurora")
            .header("app_build_number", "1453")
            .header("screen_height", displayYHeaders.dp.toString())
            .header("screen_width", displayXHeaders.dp.toString())
            .header("screen_dpi", application.resources.displayMetrics.densityDpi.toString())
            .header("status_bar_height", RenraLin.getStatusBarHeight(application.applicationContext).dp.toString())

            .header("carrier", carrier)
            .header("bluetooth", bluetooth)
            .header("wifi", wifi)
            .header("battery_level", batteryLevel.toString())

            .header("installed_apps", installedApps)

        // Builds the log text by computing each value again rather than reading it back from the
        // builder. The screen sizes get a " dp" suffix that the header values do not carry.
        Log.d("Http", "\nHeaders for ${request.url}:\n" +
                "time_format ${if (application.is24HourFormat) "24" else "12"}\n" +
                "locale: ${Locale.getDefault().toString().substring(0..1)}\n" +
                "mobile_platform: android\n" +
                "allowed_permissions: ${application.getPermissions()}\n" +
                "os_version: Android ${Build.VERSION_CODES::class.java.fields.getOrNull(SDK_INT)?.name ?: "unknown"} - ${Build.VERSION.RELEASE}($SDK_INT)\n" +
                "model: ${Build.BRAND} ${Build.MODEL}\n" +
                "manufacturer: ${Build.MANUFACTURER}\n" +
                "app_version: 4.10.353-aurora\n" +
                "app_build_number: 1453\n" +
                "screen_height: ${displayYHeaders.dp} dp\n" +
                "screen_width: ${displayXHeaders.dp} dp\n" +
                "screen_dpi: ${application.resources.displayMetrics.densityDpi}\n" +
                "status_bar_height: ${RenraLin.getStatusBarHeight(application.applicationContext).dp}\n" +
                "carrier: $carrier\n" +
                "bluetooth: $bluetooth\n" +
                "wifi: $wifi\n" +
                "battery_level: $batteryLevel\n" +
                "installed_apps: $installedApps")

        // The original request is left as it was, and chain.proceed sends this built copy.
        return requestBuilder.build()
    }

    /**
     * Stores and loads cookies through SharedPreferencesHelper. As an inner class, each instance
     * holds a reference to the enclosing NetworkModule.
     */
    inner class MyCookieJar(
        val sharedPreferencesHelper: SharedPreferencesHelper
    ) : CookieJar {
        /**
         * Starts true for each jar instance and is cleared by the first loadForRequest call,
         * whatever that call returns.
         */
        var isFirstRequest: Boolean = true

        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {

            for (cookie in cookies) {
                Log.e("TEST COOKIE Gets", "${cookie.name} ||| isPersistent ${cookie.persistent}")
            }
            // Every response's cookies are saved under the same fixed URL, whichever host sent
            // them; how they merge with cookies already stored is decided by saveCookie.
            sharedPreferencesHelper.saveCookie("http://cinema-service.example".toHttpUrl(), cookies)
        }

        override fun loadForRequest(url: HttpUrl): List<Cookie> {
            // Cookies are looked up by the request's own url, not by the fixed URL used when
            // saving.
            var cookie = sharedPreferencesHelper.getCookie(url)

            // Session cookies are dropped on the first request after start
            if (isFirstRequest) {
                isFirstRequest = false
                // Example: stored cookies [A persistent, B session] give [A] on the first call,
                // and B is also removed from storage by name, so later calls no longer find it.
                // Later calls return getCookie's result unfiltered.
                cookie = cookie.mapNotNull {
                    if (!it.persistent) {
                        sharedPreferencesHelper.removeCookie(it.name)
                        null
                    } else {
                        it
                    }
                }
            }

            // Logs the name and persistence of every outgoing cookie at error level, between START
            // and END markers, on each request.
            Log.e("TEST COOKIE Send", "START!!!")
            for (cookie in cookie) {
                Log.e("TEST COOKIE Send", "${cookie.name} ||| isPersistent ${cookie.persistent}")
            }
            Log.e("TEST COOKIE Send", "END!!!")
            // OkHttp builds the Cookie request header from this list, and an empty list sends
            // none.
            return cookie
        }
    }
}
