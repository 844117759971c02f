package com.renralin.adapters

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.Gson
import com.renralin.adapters.items.FlexTabs149Holder
import com.renralin.adapters.items.RateControl162Holder
import com.renralin.adapters.items.ScrollList148Holder
import com.renralin.adapters.items.Slides160Holder
import com.renralin.adapters.items.View139Holder
import com.renralin.mappers.Mapper
import com.renralin.model.StyleColor
import com.renralin.model.TrendingItem
import com.renralin.model.Type
import com.renralin.model.Type147Switch
import com.renralin.model.Type162RateControlTyped
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Pages mapped by the app's Mapper, drawn by the flex holders through the adapter, tapped. */
@RunWith(AndroidJUnit4::class)
class FlexBlocksTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val mapper = Mapper(720, listOf(StyleColor("red", "#FF0000", "#FF0000")), Gson()).apply { domenUrl = "https://mars.example" }
    private val opened = mutableListOf<String>()
    private val validated = mutableListOf<String>()
    private val nextPages = mutableListOf<Pair<String, ScrollList148Holder?>>()
    private val adapter = UniversalAdapter(openUrl = { opened += it }, validateForm = { validated += it },
        loadNextPage = { url, holder -> nextPages += url to holder })

    private fun map(json: String): List<Type> = mapper.mapToView(mutableListOf(Gson().fromJson(json, TrendingItem::class.java)))

    /** Draws the page in a RecyclerView on the activity's screen, as the page fragments do. */
    private fun draw(json: String): RecyclerView {
        val rv = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(rv)
        rv.adapter = adapter
        adapter.setData(map(json).toMutableList(), rv)
        shadowOf(Looper.getMainLooper()).idle()
        return rv
    }

    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())
    private fun View.text(text: String) = all().filterIsInstance<TextView>().first { it.text.toString() == text }
    private fun tap(view: View) {
        UniversalAdapter.isTouch = false
        var v: View? = view
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
    }

    @Test
    fun pageDrawsTextAndButtonAndTapsSendTheirLinks() {
        val rv = draw("""{"type":139,"items":[
            {"type":143,"text":"Hello you","attributes":[{"name":"link","value":"app://page/you","position":6,"length":3}]},
            {"type":144,"state":"normal","states":[{"id":"normal","title":"Go","action":"app://action/go"}]}]}""")
        assertTrue(adapter.createdItemHolderList.single().baseFlexHolder is View139Holder)
        tap(rv.text("Go"))
        tap(rv.text("Hello you"))
        assertEquals(listOf("app://action/go", "app://page/you"), opened)
    }
}
