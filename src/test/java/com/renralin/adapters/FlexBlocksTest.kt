/*
 * Maps page JSON with the app's Mapper and draws it through UniversalAdapter in a RecyclerView on
 * a bare AppCompatActivity, then taps or drives the holders directly. The adapter's callbacks only
 * record into opened, validated and nextPages, so each test reads from them what its blocks sent
 * out. After binding, the main looper is idled so posted work runs before assertions. The last
 * test draws every page file of the backend data and checks that each block type's binding appears
 * among the drawn views.
 */
package com.renralin.adapters

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.renralin.enums.TrendingType
import java.io.File
import java.net.ServerSocket
import java.time.Duration
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import kotlin.math.abs
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.Gson
import com.bumptech.glide.Glide
import com.renralin.adapters.items.FlexContainerWithShadowHolder
import com.renralin.adapters.items.FlexTabs149Holder
import com.renralin.adapters.items.Progress158Holder
import com.renralin.adapters.items.RateControl162Holder
import com.renralin.adapters.items.ScrollList148Holder
import com.renralin.adapters.items.Slides160Holder
import com.renralin.adapters.items.View139Holder
import com.renralin.extentions.getPx
import com.renralin.mappers.Mapper
import com.renralin.model.StyleColor
import com.renralin.model.TrendingItem
import com.renralin.model.Type
import com.renralin.model.Type147Switch
import com.renralin.model.Type162RateControlTyped
import com.renralin.views.BorderDrawable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Pages mapped by the app's Mapper, drawn by the flex holders through the adapter, tapped. */
@RunWith(AndroidJUnit4::class)
class FlexBlocksTest {
    /**
     * setup() takes the activity to resumed, so content views attach and get laid out.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    /**
     * A 720 px width and one style colour named red, which the border test uses. domenUrl prefixes
     * relative urls, so the scroll list's /more is asked for as a full url.
     */
    private val mapper = Mapper(720, listOf(StyleColor("red", "#FF0000", "#FF0000")), Gson()).apply { domenUrl = "https://mars.example" }
    /**
     * JUnit makes a new instance for each test, so these lists start empty in each.
     */
    private val opened = mutableListOf<String>()
    private val validated = mutableListOf<String>()
    private val nextPages = mutableListOf<Pair<String, ScrollList148Holder?>>()
    private val adapter = UniversalAdapter(openUrl = { opened += it }, validateForm = { validated += it },
        loadNextPage = { url, holder -> nextPages += url to holder })

    /**
     * Parses one page item and maps it, with its nested items, to the view types the adapter
     * binds.
     */
    private fun map(json: String): List<Type> = mapper.mapToView(mutableListOf(Gson().fromJson(json, TrendingItem::class.java)))

    /** Draws the page in a RecyclerView on the activity's screen, as the page fragments do. */
    private fun draw(json: String): RecyclerView {
        val rv = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(rv)
        rv.adapter = adapter
        adapter.setData(map(json).toMutableList(), rv)
        // Idling runs pending main-thread work, such as layout and anything posted while binding.
        shadowOf(Looper.getMainLooper()).idle()
        return rv
    }

    /**
     * Lists a view and all its descendants in preorder.
     */
    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())
    /**
     * Throws when no TextView has exactly this text, so a bare call asserts that the text is
     * drawn.
     */
    private fun View.text(text: String) = all().filterIsInstance<TextView>().first { it.text.toString() == text }
    private fun tap(view: View) {
        // Resets the adapter's static isTouch flag before every tap.
        UniversalAdapter.isTouch = false
        var v: View? = view
        // Clicks the nearest view, the given one or an ancestor, that has a click listener; with
        // none, the !! throws.
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
    }

    @Test
    fun pageDrawsTextAndButtonAndTapsSendTheirLinks() {
        // The link attribute covers position 6, length 3 of "Hello you": characters 6 to 8, the
        // word you. Tapping the text therefore sends its link.
        val rv = draw("""{"type":139,"items":[
            {"type":143,"text":"Hello you","attributes":[{"name":"link","value":"app://page/you","position":6,"length":3}]},
            {"type":144,"state":"normal","states":[{"id":"normal","title":"Go","action":"app://action/go"}]}]}""")
        // The page item becomes one top-level holder, and its blocks are drawn by an inner
        // adapter.
        assertTrue(adapter.createdItemHolderList.single().baseFlexHolder is View139Holder)
        tap(rv.text("Go"))
        tap(rv.text("Hello you"))
        assertEquals(listOf("app://action/go", "app://page/you"), opened)
    }

    @Test
    fun containersAndMediaSendTheirActionsWhenTapped() {
        val rv = draw("""{"type":139,"items":[
            {"type":141,"direction":"vertical","action":"app://card","items":[{"type":143,"text":"Card"}]},
            {"type":161,"items":[{"type":170,"image":"https://x/a.png","shape":"circle","action":"app://tip"}]},
            {"type":157,"items":[{"type":142,"image":"https://x/b.png","shape":"16:9","action":"app://image"},{"type":143,"text":"Over"}]}]}""")
        val page = (adapter.createdItemHolderList.single().baseFlexHolder as View139Holder).adapter
        tap(rv.text("Card"))
        // image(i) takes the first ImageView that is shown in the i-th inner block, skipping
        // hidden ones.
        val image = { i: Int -> page.createdItemHolderList[i].itemView.all().filterIsInstance<ImageView>().first { it.isShown } }
        tap(image(1))
        tap(image(2))
        // Throws unless the text drawn over the image is there.
        rv.text("Over")
        assertEquals(listOf("app://card", "app://tip", "app://image"), opened)
    }

    @Test
    fun aShadowedContainerDrawsItsBorderAndCorners() {
        draw("""{"type":139,"items":[{"type":141,"style":{"hasShadow":true,"borderAdvanced":[{"color":"red","width":2,"side":"left"}],
            "borderRadius":{"topLeft":8,"topRight":8}},"items":[{"type":143,"text":"Boxed"}]}]}""")
        val page = (adapter.createdItemHolderList.single().baseFlexHolder as View139Holder).adapter
        val box = page.createdItemHolderList[0].baseFlexHolder as FlexContainerWithShadowHolder
        val border = box.binding.wrap.background as BorderDrawable
        // radiusOutside[0] is the top-left corner, which must equal 8 converted by getPx.
        assertEquals(8.getPx().toFloat(), border.radiusOutside[0])
    }

    @Test
    fun aShadowedContainerWhoseBackgroundImageFailsToLoadDoesNotCrash() {
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // Any thread's uncaught exception is collected instead of ending the run; the earlier
        // handler is restored in finally.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> synchronized(crashes) { crashes += e } }
        try {
            // a port that nothing listens on, so the download fails
            val url = ServerSocket(0).use { "http://127.0.0.1:${it.localPort}/bg.png" }
            draw("""{"type":139,"items":[{"type":141,"style":{"hasShadow":true,"background":{"image":"$url"}},"items":[{"type":143,"text":"Bg"}]}]}""")
            // the same download, waited for off the main thread; then the holder's has failed as well
            thread { runCatching { Glide.with(activity.applicationContext).downloadOnly().load(url).submit().get(10, TimeUnit.SECONDS) } }.join()
            // Gives the holder's own failure callbacks time to run before the crashes are read.
            Thread.sleep(1000)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        assertEquals(emptyList<Throwable>(), synchronized(crashes) { crashes.toList() })
    }

    @Test
    fun aRecycledBlockAnswersATapWithTheActionOfItsNewItemOnly() {
        val parent = FrameLayout(activity).also { activity.setContentView(it) }
        val blocks = mapOf(157 to """{"type":157,"action":"%s","items":[{"type":143,"text":"Over"}]}""",
            141 to """{"type":141,"direction":"vertical","action":"%s","items":[{"type":143,"text":"In"}]}""",
            142 to """{"type":142,"image":"https://x/b.png","shape":"16:9","action":"%s"}""")
        // Each block type gets one holder bound three times, as recycling does; only the latest
        // action may answer a tap.
        val sent = blocks.mapValues { (type, json) ->
            val holder = adapter.createItemHolder(parent, type)
            parent.removeAllViews()
            parent.addView(holder.itemView)
            // Binds at position 0, then idles so work posted by bind runs.
            val bind = { action: String -> holder.baseFlexHolder.bind(map(json.format(action)).single(), 0); shadowOf(Looper.getMainLooper()).idle() }
            // Presses the view's centre with a down and an up event, a real touch rather than
            // performClick.
            val tap = {
                UniversalAdapter.isTouch = false
                val (x, y) = holder.itemView.width / 2f to holder.itemView.height / 2f
                for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) holder.itemView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
                shadowOf(Looper.getMainLooper()).idle()
            }
            opened.clear()
            bind("app://action/pause?id=1")
            bind("app://page/link")
            tap()
            // Rebinding with a pause action must drop the link, and the first bind's id=1 action
            // must never be sent.
            bind("app://action/pause?id=2")
            tap()
            opened.toList()
        }
        // A link tap sends one link, while a pause tap sends the action twice, first with
        // onpause=true and then with onpause=false.
        val linkThenPause = listOf("app://page/link", "app://action/pause?id=2&onpause=true", "app://action/pause?id=2&onpause=false")
        assertEquals(blocks.mapValues { linkThenPause }, sent)
    }

    @Test
    fun formBlocksKeepTheirValuesAndValidateTheirForm() {
        val rv = draw("""{"type":139,"items":[
            {"type":147,"text":"Agree","formId":"f","name":"agree"},
            {"type":162,"formId":"f","maxValue":5,"messages":[{"value":1,"message":"Bad"},{"value":4,"message":"Good"}]}]}""")
        val page = (adapter.createdItemHolderList.single().baseFlexHolder as View139Holder).adapter
        val switch = rv.text("Agree") as CompoundButton
        // Checking the switch writes straight into its model item.
        switch.isChecked = true
        assertTrue((page.trendingItems[0] as Type147Switch).isSelected)
        val rate = page.createdItemHolderList[1].baseFlexHolder as RateControl162Holder
        // Child 3 is the fourth star, so the value becomes 4, and the message for value 4, Good,
        // is shown.
        rate.binding.stars.getChildAt(3).performClick()
        assertEquals(4, (page.trendingItems[1] as Type162RateControlTyped).currentValue)
        assertEquals("Good", rate.binding.message.text.toString())
        // Each change, the switch's and the stars', asks once to validate form f.
        assertEquals(listOf("f", "f"), validated)
    }

    @Test
    fun scrollListAsksForItsNextPageAndAppendsIt() {
        val rv = draw("""{"type":148,"items":[{"type":143,"text":"One","style":{"columnWidth":6}},{"type":151,"url":"/more"}]}""")
        val list = adapter.createdItemHolderList.single().baseFlexHolder as ScrollList148Holder
        // Measuring and laying out at 720 by 400 brings the list's last item into view, which asks
        // for the next page.
        list.binding.rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        list.binding.rv.layout(0, 0, 720, 400)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("https://mars.example/more", nextPages.single().first)
        // The holder is passed along so the loaded page can be appended to it with addData.
        assertTrue(nextPages.single().second === list)
        list.addData(map("""{"type":148,"items":[{"type":143,"text":"Two"}]}"""))
        assertEquals(listOf("One", "Two"), list.adapter.trendingItems.map { (it as com.renralin.model.Type143Content).text })
    }

    @Test
    fun aGroupThatIsNotOnThePageReplacesNothing() {
        // the custom page's blocks, as the backend sends them; a group GET replaces the blocks of its group
        val block = { group: String -> Gson().fromJson("""{"type":143,"text":"$group","groupId":"$group"}""", TrendingItem::class.java) }
        adapter.trendingItems = listOf(block("news"), block("ads"))
        val before = adapter.trendingItems.toList()
        // No block here belongs to the weather group, so the list must stay equal to the one
        // before.
        adapter.replaceBeginWith("weather", listOf(block("weather")))
        assertEquals(before, adapter.trendingItems)
    }

    @Test
    fun tabsSwapTheSelectedTabAndSlidesMakeOnePageEach() {
        draw("""{"type":139,"items":[
            {"type":149,"items":[{"isSelected":true,"normal":{"type":143,"text":"A"},"selected":{"type":143,"text":"A*"},"action":"app://tab/a"},
                                  {"normal":{"type":143,"text":"B"},"selected":{"type":143,"text":"B*"},"action":"app://tab/b"}]},
            {"type":160,"interval":0,"items":[{"type":143,"text":"S1"},{"type":143,"text":"S2"},{"type":143,"text":"S3"}]}]}""")
        val page = (adapter.createdItemHolderList.single().baseFlexHolder as View139Holder).adapter
        val tabs = page.createdItemHolderList[0].baseFlexHolder as FlexTabs149Holder
        // Tapping tab B swaps it to its selected content and A back to its normal one, and sends
        // only B's action.
        tap(tabs.binding.tabs.text("B"))
        assertEquals(listOf("A", "B*"), tabs.binding.tabs.all().filterIsInstance<TextView>().map { it.text.toString() })
        assertEquals(listOf("app://tab/b"), opened)
        val slides = page.createdItemHolderList[1].baseFlexHolder as Slides160Holder
        // The pager holds one page per slide item, three here.
        assertEquals(3, slides.binding.vp.adapter?.count)
    }

    @Test
    fun aStoryProgressBarFillsInItsDurationAndThenEnds() {
        draw("""{"type":139,"items":[{"type":158,"id":"bar","progress":0,"duration":3}]}""")
        val page = (adapter.createdItemHolderList.single().baseFlexHolder as View139Holder).adapter
        val bar = page.createdItemHolderList[0].baseFlexHolder as Progress158Holder
        var endedAfter = -1L
        // uptimeMillis follows Robolectric's clock, which idleFor advances, so the end time is
        // measured in simulated time.
        val start = SystemClock.uptimeMillis()
        bar.setEndIndicate { endedAfter = SystemClock.uptimeMillis() - start }
        bar.startProgressStory()
        // Four simulated seconds cover the 3 second duration; the bar then reads 1000 and ended
        // about 3000 ms in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(1000, bar.binding.progressBarStory.progress)
        assertEquals(3000.0, endedAfter.toDouble(), 100.0)
    }

    @Test
    fun everyBlockTypeThatPagesCarryDrawsFromTheBackendStandInsPages() {
        val drawn = mutableSetOf<Class<*>>()
        // Reads every page file in this folder, relative to the working directory, in sorted
        // order; !! fails when the folder is absent.
        File("stubs/mars-server/data/pages").listFiles()!!.sorted().forEach { page ->
            val rv = draw(page.readText())
            // A 40000 px tall layout gives room for every row, so each block is bound and drawn
            // rather than left off screen.
            rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY))
            rv.layout(0, 0, 720, 40000)
            shadowOf(Looper.getMainLooper()).idle()
            // getBinding returns a binding only for a view that roots one, so the set gathers the
            // binding classes of the drawn blocks.
            rv.all().mapNotNullTo(drawn) { DataBindingUtil.getBinding<ViewDataBinding>(it)?.javaClass }
        }
        // the binding that the adapter makes for each block type: what is drawn must hold them all
        val parent = FrameLayout(activity)
        // Block types of magnitude 139 or more, negative codes included, except RATE_ITEM_163,
        // each mapped to the binding class its holder makes.
        val expected = TrendingType.values().filter { abs(it.type) >= 139 && it != TrendingType.RATE_ITEM_163 }
            .associate { it to adapter.createItemHolder(parent, it.type).binding.javaClass }
        // Lists the types whose binding was never drawn, and this list must be empty.
        assertEquals(emptyList<TrendingType>(), expected.filterValues { it !in drawn }.keys.toList())
    }
}
