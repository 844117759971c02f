/*
 * Runs SharedPreferencesHelper and Mapper on a plain Application under Robolectric, so the app's
 * own Application class is not used. One test moves tokens between preferences and cookies. One
 * stores a ticket purchase parsed by Gson and reads it back. One maps a nested page of numbered
 * block types into typed models and checks widths, colors, alignment, urls and depth keys.
 */
package com.renralin

import android.graphics.Color
import android.view.Gravity
import android.app.Application
import android.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.Gson
import com.renralin.enums.TrendingType
import com.renralin.helpers.SharedPreferencesHelper
import com.renralin.mappers.Mapper
import com.renralin.extentions.px
import com.renralin.model.*
import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The rules the app's own helpers carry: the page mapping and the token moves. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class OwnHelpersTest {
    /**
     * The helper is backed by the test context's default shared preferences, with Gson for the
     * values it stores as JSON.
     */
    private val prefs = SharedPreferencesHelper(
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext()), Gson())

    @Test
    fun tokensMoveBetweenPreferencesAndCookies() {
        prefs.removeLoginInfo()
        prefs.saveNewToken("old-one")
        // The token saved as new is then kept as the old token, and it comes back below as the
        // token cookie.
        prefs.saveOldToken()
        val url = "https://mars.example/api".toHttpUrl()
        // Three cookies go in: a session cookie with no expiry, the mars token cookie with a 1 h
        // Max-Age, and one with Max-Age=0, which is already expired.
        prefs.saveCookie(url, listOf(Cookie.parse(url, "session=s1")!!,
            Cookie.parse(url, "${SharedPreferencesHelper.MARS_TOKEN_COOKIE}=m1; Max-Age=3600")!!,
            Cookie.parse(url, "gone=x; Max-Age=0")!!))
        assertTrue(prefs.isMarsTokenExist)
        // The old token rides along as a cookie; an expired cookie is not kept.
        assertEquals(setOf("token=old-one", "session=s1", "mars_token=m1"), prefs.getCookie(url).map { "${it.name}=${it.value}" }.toSet())
        // The session cookie carried no Max-Age or Expires, so it comes back non-persistent.
        assertFalse(prefs.getCookie(url).first { it.name == "session" }.persistent)
        prefs.removeOldToken()
        // After the old token is removed from both preferences and the cookie store, isToken() is
        // false and only session and mars_token remain.
        prefs.removeOldTokenFromCookie()
        assertFalse(prefs.isToken())
        assertEquals(setOf("session", "mars_token"), prefs.getCookie(url).map { it.name }.toSet())
        // Clearing the login info also clears the mars token flag that the cookie set.
        prefs.removeLoginInfo()
        assertFalse(prefs.isMarsTokenExist)
    }

    /**
     * Saving a purchase keeps its movie id and its surcharge's cents.
     */
    @Test
    fun aStoredTicketPurchaseKeepsTheCentsOfItsSurcharges() {
        // the categories of a show as the backend sends them, with a surcharge of 1.50
        val purchase = Gson().fromJson("""{"Categories":[{"Name":"Adult","PriceDouble":9.5,
            "Surcharges":[{"PriceDouble":1.5,"Name":"3D glasses","IsOptional":true}]}],"ECommerce":{"MovieId":7}}""", TicketsCategoriesPurchase::class.java)
        prefs.saveTicketsCategoriesPurchase(purchase)
        // The movie id, 7, is taken from the purchase's ECommerce.MovieId.
        assertEquals(7L, prefs.movieId)
        assertEquals(1.5, prefs.ticketsCategoriesPurchase.Categories[0].Surcharges[0].PriceDouble.toDouble(), 0.0)
    }

    @Test
    fun mapperTypesEachBlockFamily() {
        // A type 140 page holds a container, a button, a tab block and a rate control. The
        // container holds a text block and a media block.
        val page = Gson().fromJson("""{"type":140,"items":[
            {"type":141,"style":{"columnWidth":6,"hasShadow":true,"padding":{"left":10,"right":10}},"items":[
              {"type":143,"text":"Hello you","style":{"font":{"color":"red","weight":"bold"},"contentAlign":{"horizontal":"center"}},
               "attributes":[{"name":"link","value":"app://page/x","position":6,"length":3}]},
              {"type":142,"image":"/img/a.png","shape":"square","style":{"columnWidth":4}}]},
            {"type":144,"state":"normal","states":[{"title":"Go"}],"link":"app://action/api"},
            {"type":152,"tabs":[{"title":"A","items":[{"type":151,"url":"/next"}]}]},
            {"type":162,"value":"3","maxValue":5,"items":[{"image":"/star.png"}]}]}""", TrendingItem::class.java)
        // The mapper gets 1200 as the full width, one named color "red" set to #FF0000, and
        // domenUrl as the base for relative paths.
        val mapper = Mapper(1200, listOf(StyleColor("red", "#FF0000", "#FF0000")), Gson()).apply { domenUrl = "https://mars.example" }
        val screen = mapper.mapToView(mutableListOf(page)).single() as Type140ScrollViewTyped
        val container = screen.items[0] as Type141ContainerTyped
        // hasShadow selects the with-shadow container type.
        assertEquals(TrendingType.CONTAINER_141_WITH_SHADOW.type, container.type)
        // columnWidth 6 gives half of the 1200, which is 600.
        assertEquals(600, container._width)
        val text = container.items[0] as Type143Content
        // The text fills the container's 600 less the 10 dp left and right padding, each converted
        // to px by .px.
        assertEquals(600 - 10.px - 10.px, text._width)
        // "red" is resolved through the StyleColor list to #FF0000, which equals Color.RED.
        assertEquals(Color.RED, text.tColor)
        assertEquals(Gravity.CENTER_HORIZONTAL, text.hAlign)
        // The link attribute covers position 6 with length 3, the word "you", and keeps its value.
        assertEquals("app://page/x", text.linkAttribute?.value)
        // _deep is the chain of indexes from the root: page 0, container 0, first item 0. The
        // button, the page's second item, is 0-1.
        assertEquals("0-0-0", text._deep)
        val media = container.items[1] as Type142Media
        // Relative image paths get domenUrl put in front.
        assertEquals("https://mars.example/img/a.png", media.image)
        // The square shape makes the height equal the width.
        assertEquals(media._width, media._height)
        val button = screen.items[1] as Type144Button
        assertEquals("app://action/api", button.action)
        assertEquals("0-1", button._deep)
        // A loading block inside a tab is mapped as well, and its url is resolved like the images.
        val loading = (screen.items[2] as Type152TabFlexTyped).tabs[0].items[0] as Type151FlexLoading
        assertEquals("https://mars.example/next", loading.url)
        val rate = screen.items[3] as Type162RateControlTyped
        // The string value "3" becomes the int 3.
        assertEquals(3, rate.currentValue)
        assertEquals("https://mars.example/star.png", rate.items[0].image)
    }
}
