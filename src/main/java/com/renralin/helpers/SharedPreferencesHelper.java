/*
 * Wraps one SharedPreferences store and one Gson instance. Most strings and booleans go through
 * the private string and put helpers, which read a missing string as empty and write with apply().
 * Objects and lists are kept as JSON text and read back through Gson. All cookies share one JSON
 * list under a single key, and every save or removal reads that list, edits it and rewrites it
 * whole. Some getters build a default when nothing is stored, while others return null, so callers
 * must know which kind they call.
 */
package com.renralin.helpers;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renralin.model.AppFeature;
import com.renralin.model.AppPrivacy;
import com.renralin.model.CheckoutTransaction;
import com.renralin.model.Cookie;
import com.renralin.model.LoginInfo;
import com.renralin.model.PostTicket;
import com.renralin.model.SeenStoriesObject;
import com.renralin.model.SeenStoryItemObject;
import com.renralin.model.SeenStoryPosition;
import com.renralin.model.TicketResult;
import com.renralin.model.TicketsCategoriesPurchase;
import com.renralin.model.UserPermissions;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

/**
 * The app's stored settings. The old app's token lives under "token"; the Mars backend keeps its
 * session in the cookie "mars_token", which the cookie jar stores here. Before the config fetch the
 * old token is also handed to the backend as the cookie "token".
 */
public class SharedPreferencesHelper {
    public static final String MARS_TOKEN_COOKIE = "mars_token";
    /**
     * Same text as the TOKEN preference key, but this names a cookie inside the COOKIES list, so
     * removing one leaves the other in place.
     */
    public static final String OLD_TOKEN_COOKIE = "token";
    private static final String TOKEN = "token";
    /**
     * Key of the JSON array of Cookie records: the name, the cookie's full text from toString()
     * and its domain, which getCookie parses back.
     */
    private static final String COOKIES = "cookies";
    private static final String LOGIN_INFO = "login_info";

    private final SharedPreferences prefs;
    private final Gson gson;

    public SharedPreferencesHelper(SharedPreferences prefs, Gson gson) {
        this.prefs = prefs;
        this.gson = gson;
    }

    /**
     * A missing key reads as "", not null, so callers can test isEmpty() directly.
     */
    private String string(String key) {
        return prefs.getString(key, "");
    }

    /**
     * apply() updates the in-memory values at once and writes to disk in the background, so a read
     * right after sees the new value, but a failed disk write is not reported.
     */
    private void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    private void put(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    // Tokens

    public String getToken() {
        return string(TOKEN);
    }

    public boolean isToken() {
        return !getToken().isEmpty();
    }

    public void saveNewToken(String token) {
        put(TOKEN, token);
    }

    /**
     * Removes only the preference; the cookie copy made by saveOldToken stays until
     * removeOldTokenFromCookie runs.
     */
    public void removeOldToken() {
        prefs.edit().remove(TOKEN).apply();
    }

    /** Hands the old token to the backend as a cookie, so it can be swapped for a Mars session. */
    public void saveOldToken() {
        // The URL only supplies the host "localhost" as the cookie's domain. saveCookie does not
        // read its url argument, and getCookie returns cookies for any host.
        HttpUrl url = HttpUrl.get("http://localhost/");
        List<okhttp3.Cookie> cookies = new ArrayList<>();
        // saveCookie keeps only cookies that expire after now; a far-future expiry keeps this one
        // until it is removed by name.
        cookies.add(new okhttp3.Cookie.Builder().name(OLD_TOKEN_COOKIE).value(getToken())
                .domain(url.host()).expiresAt(Long.MAX_VALUE).build());
        saveCookie(url, cookies);
    }

    public void removeOldTokenFromCookie() {
        removeCookie(OLD_TOKEN_COOKIE);
    }

    public String getMarsToken() {
        // saveCookie drops every cookie of a name before adding the new one, so at most one
        // mars_token is stored. getCookie leaves out expired ones, so an expired session reads as
        // "". Passing null works because getCookie never reads its argument.
        for (okhttp3.Cookie cookie : getCookie(null)) {
            if (MARS_TOKEN_COOKIE.equals(cookie.name())) return cookie.value();
        }
        return "";
    }

    public boolean isMarsTokenExist() {
        return !getMarsToken().isEmpty();
    }

    public String getFCMToken() {
        return string("fcm_token");
    }

    /**
     * Saving a new token leaves fcm_token_valid as it was; that flag is set separately.
     */
    public void saveFCMToken(String token) {
        put("fcm_token", token);
    }

    public boolean getFCMTokenValidOnServer() {
        return prefs.getBoolean("fcm_token_valid", false);
    }

    public void saveFCMTokenValidOnServer(boolean valid) {
        put("fcm_token_valid", valid);
    }

    // Cookies: all kept in one list, a new cookie replaces the one of the same name

    private List<Cookie> storedCookies() {
        // A missing key reads as "[]". Gson yields null for stored empty or "null" text, which
        // becomes a fresh list. Malformed JSON throws from Gson and is not caught here. Callers
        // edit the returned list and write it back.
        List<Cookie> list = gson.fromJson(prefs.getString(COOKIES, "[]"), new TypeToken<List<Cookie>>() {}.getType());
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * Cookies match by name only, across domains. Each incoming cookie first removes every stored
     * one of its name and is then added only if it has not expired, so an incoming expired cookie
     * deletes the stored copy. Example: stored [a, mars_token]; an incoming mars_token dated in
     * the past leaves [a]. The list is written once, after the loop.
     */
    public void saveCookie(HttpUrl url, List<okhttp3.Cookie> cookies) {
        List<Cookie> stored = storedCookies();
        for (okhttp3.Cookie cookie : cookies) {
            removeByName(stored, cookie.name());
            if (cookie.expiresAt() > System.currentTimeMillis()) {
                // Keeping the toString() text lets getCookie rebuild the cookie with all its
                // attributes through Cookie.parse.
                stored.add(new Cookie(cookie.name(), cookie.toString(), cookie.domain()));
            }
        }
        put(COOKIES, gson.toJson(stored));
    }

    /** Every stored cookie that has not expired, whatever the url. */
    public List<okhttp3.Cookie> getCookie(HttpUrl url) {
        List<okhttp3.Cookie> cookies = new ArrayList<>();
        for (Cookie stored : storedCookies()) {
            // Each record is parsed against a URL built from its own stored domain. A domain that
            // makes no valid URL, or text that fails to parse, skips the record, but it stays in
            // storage.
            HttpUrl domain = HttpUrl.parse("http://" + stored.getDomain() + "/");
            okhttp3.Cookie cookie = domain == null ? null : okhttp3.Cookie.parse(domain, stored.getValue());
            // Expired records are left out of the result but are not deleted from storage.
            if (cookie != null && cookie.expiresAt() > System.currentTimeMillis()) cookies.add(cookie);
        }
        return cookies;
    }

    public void removeCookie(String name) {
        List<Cookie> stored = storedCookies();
        // If no cookie has that name, the list is still rewritten unchanged.
        removeByName(stored, name);
        put(COOKIES, gson.toJson(stored));
    }

    private static void removeByName(List<Cookie> stored, String name) {
        // Walking backwards keeps removals by index from skipping elements. With [x, x], i=1
        // removes the second and i=0 the first; a forward loop would shift the second to index 0
        // and miss it.
        for (int i = stored.size() - 1; i >= 0; i--) {
            if (stored.get(i).getName().equals(name)) stored.remove(i);
        }
    }

    // Login info

    public void saveLoginInfo(LoginInfo loginInfo) {
        // Two separate apply() edits: the JSON copy, then the token. loginInfo must not be null,
        // since its token is read.
        put(LOGIN_INFO, gson.toJson(loginInfo));
        saveNewToken(loginInfo.getToken());
    }

    public LoginInfo getLoginInfo() {
        // With no stored login, getString gives null and Gson returns null, so a blank LoginInfo
        // is built; callers never get null.
        LoginInfo info = gson.fromJson(prefs.getString(LOGIN_INFO, null), LoginInfo.class);
        return info != null ? info : new LoginInfo("", "", false, false, "", 0, "");
    }

    /** Logout: the login, the old token and the backend's cookies go. */
    public void removeLoginInfo() {
        // One edit removes all three keys together. The cookie list goes whole, including any
        // old-token cookie. The email, contact phone, FCM values and other settings stay.
        prefs.edit().remove(LOGIN_INFO).remove(TOKEN).remove(COOKIES).apply();
    }

    public long getUserId() {
        // 0 without a stored login, from the default in getLoginInfo.
        return getLoginInfo().getUserId();
    }

    public String getUserName() {
        return getLoginInfo().getUserName();
    }

    public String getUserEmail() {
        return string("user_email");
    }

    public void saveUserEmail(String email) {
        put("user_email", email);
    }

    public String getContactPhone() {
        // A saved contact_phone wins; otherwise the phone from the login info. getLoginInfo is
        // evaluated on every call, even when the key exists.
        return prefs.getString("contact_phone", getLoginInfo().getContactPhone());
    }

    public void saveContactPhone(String phone) {
        put("contact_phone", phone);
    }

    public String getAvatarUrl() {
        // Null when unset, unlike the getters that use string().
        return prefs.getString("avatar_url", null);
    }

    // Device and app settings

    public UserPermissions getUserPermissions() {
        UserPermissions permissions = gson.fromJson(prefs.getString("user_permissions", null), UserPermissions.class);
        // An empty UserPermissions when nothing is stored.
        return permissions != null ? permissions : new UserPermissions();
    }

    public void saveUserPermissions(UserPermissions permissions) {
        put("user_permissions", gson.toJson(permissions));
    }

    public boolean isPerformanceEnable() {
        return prefs.getBoolean("performance", false);
    }

    public void savePerformanceEnable(boolean enable) {
        put("performance", enable);
    }

    public String getDevMarsUrl() {
        return string("dev_mars_url");
    }

    public void saveDevMarsUrl(String url) {
        put("dev_mars_url", url);
    }

    public boolean getValume() {
        return prefs.getBoolean("valume", false);
    }

    public void saveValume(boolean on) {
        put("valume", on);
    }

    public AppFeature getAppFeature() {
        // Null when nothing is stored, so callers must check.
        return gson.fromJson(prefs.getString("app_feature", null), AppFeature.class);
    }

    public void saveAppFeature(AppFeature appFeature) {
        put("app_feature", gson.toJson(appFeature));
    }

    public String getCarNumber() {
        // Null when unset.
        return prefs.getString("car_number", null);
    }

    public void saveCarNumber(String carNumber) {
        put("car_number", carNumber);
    }

    public String getCinemaValue() {
        return string("cinema_value");
    }

    public String getFilter() {
        return string("filter");
    }

    public void saveFilter(String filter) {
        put("filter", filter);
    }

    public String getFilterByUrl(String url) {
        // One key per URL, e.g. url "/movies" gives "filter_/movies"; unset reads as "".
        return string("filter_" + url);
    }

    public void saveFilterByUrl(String url, String value) {
        put("filter_" + url, value);
    }

    public boolean getFiltersFlagByUrl(String url) {
        // Defaults to true when no flag is stored for that URL.
        return prefs.getBoolean("filters_flag_" + url, true);
    }

    public void saveFiltersFlagByUrl(String url, boolean flag) {
        put("filters_flag_" + url, flag);
    }

    public String getSort() {
        return string("sort");
    }

    public void saveSort(String sort) {
        put("sort", sort);
    }

    public String getSortByUrl(String url) {
        // Null when unset, unlike getSort, which gives "".
        return prefs.getString("sort_" + url, null);
    }

    public void saveSortByUrl(String url, String value) {
        put("sort_" + url, value);
    }

    public String getSpecial() {
        return string("special");
    }

    public void saveSpecial(String special) {
        put("special", special);
    }

    public String getHiddenPermission() {
        return string("hidden_permission");
    }

    public void saveHiddenPermission() {
        // Only ever stores "hidden"; getHiddenPermission reads "" until this runs.
        put("hidden_permission", "hidden");
    }

    public String getPrivacyVersion() {
        return string("privacy_version");
    }

    public String getFullscreenAdsUrl() {
        return string("fullscreen_ads_url");
    }

    public void saveFullscreenAdsUrl(String url) {
        put("fullscreen_ads_url", url);
    }

    public List<Long> getReviewBlackList() {
        // Same fallback as storedCookies: missing or null JSON becomes an empty mutable list.
        List<Long> list = gson.fromJson(prefs.getString("review_black_list", "[]"), new TypeToken<List<Long>>() {}.getType());
        return list == null ? new ArrayList<>() : list;
    }

    public void saveReviewBlackList(long id) {
        // Appends without checking for duplicates: saving id 5 twice stores [5, 5].
        List<Long> list = getReviewBlackList();
        list.add(id);
        put("review_black_list", gson.toJson(list));
    }

    // The older screens' settings (onboarding, privacy, settings, stories, payment, tickets)

    public boolean getFirstLogin() {
        // False until saveFirstLogin or runNewApp sets it.
        return prefs.getBoolean("first_login", false);
    }

    public void saveFirstLogin(boolean firstLogin) {
        put("first_login", firstLogin);
    }

    /** Whether the user has accepted the current privacy terms. */
    public boolean getNewPrivacy() {
        return prefs.getBoolean("new_privacy", false);
    }

    public void saveNewPrivacy() {
        put("new_privacy", true);
    }

    public void savePrivacyVersion(String version) {
        put("privacy_version", version);
    }

    /** Seconds. */
    public long getPrivacyDate() {
        // 0 when no date has been saved.
        return prefs.getLong("privacy_date", 0L);
    }

    public void savePrivacyDate(long date) {
        prefs.edit().putLong("privacy_date", date).apply();
    }

    public AppPrivacy getAppPrivacy() {
        AppPrivacy privacy = gson.fromJson(prefs.getString("app_privacy", null), AppPrivacy.class);
        // The default is built on each call from the current token and privacy date, with "1" for
        // every other field, and is not stored.
        return privacy != null ? privacy : new AppPrivacy(getToken(), getPrivacyDate(), "1", "1", "1", "1", "1", "1", "1");
    }

    public void saveAppPrivacy(AppPrivacy privacy) {
        put("app_privacy", gson.toJson(privacy));
    }

    public void saveCinemaValue(String value) {
        put("cinema_value", value);
    }

    public String getCinemaName() {
        return string("cinema_name");
    }

    public void saveCinemaName(String name) {
        put("cinema_name", name);
    }

    public boolean getCinemaVisit() {
        return prefs.getBoolean("cinema_visit", false);
    }

    public void saveCinemaVisit() {
        put("cinema_visit", true);
    }

    public boolean getOnboardingMovieVisit() {
        return prefs.getBoolean("onboarding_movie_visit", false);
    }

    public void saveOnboardingMovieVisit() {
        put("onboarding_movie_visit", true);
    }

    /** 0 always, 1 on wifi, 2 never. */
    public int getAutoplay() {
        // 1 when unset.
        return prefs.getInt("autoplay", 1);
    }

    public void saveAutoplay(int autoplay) {
        prefs.edit().putInt("autoplay", autoplay).apply();
    }

    public boolean getCulture() {
        // True when unset.
        return prefs.getBoolean("culture", true);
    }

    public void saveCulture(boolean culture) {
        put("culture", culture);
    }

    /** Set once the user has chosen the performance mode in the settings. */
    public boolean getPerformanceEnableManualy() {
        return prefs.getBoolean("performance_manualy", false);
    }

    public void savePerformanceEnableManualy(boolean manualy) {
        put("performance_manualy", manualy);
    }

    public boolean getParkingEnabled() {
        return prefs.getBoolean("parking_enabled", false);
    }

    public void saveParkingEnabled(boolean enabled) {
        put("parking_enabled", enabled);
    }

    public SeenStoriesObject getSeenStoriesId() {
        SeenStoriesObject seen = gson.fromJson(prefs.getString("seen_stories", null), SeenStoriesObject.class);
        return seen != null ? seen : new SeenStoriesObject(new ArrayList<>());
    }

    public void saveSeenStoriesId(String id) {
        SeenStoriesObject seen = getSeenStoriesId();
        // The ids are copied into a new ArrayList, so the add does not depend on the kind of list
        // the stored object holds. An id already present is not added again.
        List<String> ids = new ArrayList<>(seen.getSeenStories());
        if (!ids.contains(id)) ids.add(id);
        seen.setSeenStories(ids);
        put("seen_stories", gson.toJson(seen));
    }

    public SeenStoryItemObject getSeenStoryItemId() {
        SeenStoryItemObject seen = gson.fromJson(prefs.getString("seen_story_items", null), SeenStoryItemObject.class);
        return seen != null ? seen : new SeenStoryItemObject(new ArrayList<>());
    }

    /** Each seen item is kept once, by its id. */
    public void saveSeenStoryItemId(String id) {
        SeenStoryItemObject seen = getSeenStoryItemId();
        List<SeenStoryPosition> items = new ArrayList<>(seen.getSeenStories());
        // Ids are matched by getName; a match leaves the stored list untouched.
        for (SeenStoryPosition item : items) {
            if (item.getName().equals(id)) return;
        }
        // The position is the list's size before the add: with two items stored, the new one gets
        // 2.
        items.add(new SeenStoryPosition(id, items.size()));
        seen.setSeenStories(items);
        put("seen_story_items", gson.toJson(seen));
    }

    // The last purchase, kept for the ticket screens and the purchase analytics

    public CheckoutTransaction getCheckoutTransaction() {
        // Null when no checkout is stored.
        return gson.fromJson(prefs.getString("checkout_transaction", null), CheckoutTransaction.class);
    }

    public void saveCheckoutTransaction(CheckoutTransaction checkoutTransaction) {
        put("checkout_transaction", gson.toJson(checkoutTransaction));
    }

    public TicketResult getTicketResult() {
        // Null when nothing is stored under "ticket_result".
        return gson.fromJson(prefs.getString("ticket_result", null), TicketResult.class);
    }

    public PostTicket getPostTicket() {
        return gson.fromJson(prefs.getString("post_ticket", null), PostTicket.class);
    }

    public void savePostTicket(PostTicket postTicket) {
        put("post_ticket", gson.toJson(postTicket));
    }

    public TicketsCategoriesPurchase getTicketsCategoriesPurchase() {
        return gson.fromJson(prefs.getString("tickets_categories_purchase", null), TicketsCategoriesPurchase.class);
    }

    public void saveTicketsCategoriesPurchase(TicketsCategoriesPurchase ticketsCategoriesPurchase) {
        put("tickets_categories_purchase", gson.toJson(ticketsCategoriesPurchase));
    }

    public int getCountOfTickets() {
        // 0 when unset.
        return prefs.getInt("count_of_tickets", 0);
    }

    public void saveCountOfTickets(int countOfTickets) {
        prefs.edit().putInt("count_of_tickets", countOfTickets).apply();
    }

    public String getOriginalTitle() {
        return string("original_title");
    }

    public void saveOriginalTitle(String originalTitle) {
        put("original_title", originalTitle);
    }

    public String getStartTime() {
        return string("start_time");
    }

    public void saveStartTime(String startTime) {
        put("start_time", startTime);
    }

    /** The movie of the last purchase, -1 when none is stored. */
    public long getMovieId() {
        TicketsCategoriesPurchase purchase = getTicketsCategoriesPurchase();
        // Also -1 when a purchase is stored without its ECommerce part.
        return purchase != null && purchase.getECommerce() != null ? purchase.getECommerce().getMovieId() : -1L;
    }

    /** The show of the last checkout, -1 when none is stored. */
    public long getShowId() {
        CheckoutTransaction transaction = getCheckoutTransaction();
        // Reads the whole stored checkout each call.
        return transaction != null ? transaction.getShowId() : -1L;
    }

    /** A new app version starts: the first-run flag is set again. */
    public void runNewApp() {
        // Resets first_login to true.
        saveFirstLogin(true);
    }
}
