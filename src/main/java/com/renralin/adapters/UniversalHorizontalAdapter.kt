/*
 * Shows a horizontal list of TrendingItem entries, drawing each cell with one of four Anko UI
 * components picked by the item's entityType. getItemViewType returns that int, onCreateViewHolder
 * turns it into a MovieUI, UserUI, LoadingUI or EmptyUI wrapped in a BrowseItemHolder, and
 * onBindViewHolder hands the item on to the movie or user UI's bind. Paging callers replace the
 * list with setDataFirst, append with setData, and push and pop an end placeholder with
 * showLoading and hideLoading. Movie and user cells report clicks through itemClick with the bound
 * item, the UI component and the last bound position.
 */
package com.renralin.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.renralin.RenraLin
import com.renralin.R
import com.renralin.enums.EntityType
import com.renralin.extentions.cacheBackdrop
import com.renralin.extentions.centerCropScaleType
import com.renralin.extentions.changeColorCompat
import com.renralin.extentions.endEllipsize
import com.renralin.extentions.getColorAccent
import com.renralin.extentions.gone
import com.renralin.extentions.loadMovieWithColor
import com.renralin.extentions.loadMovieWithColor
import com.renralin.extentions.performance
import com.renralin.extentions.selectable
import com.renralin.extentions.show
import com.renralin.model.TrendingItem
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.cardview.v7.cardView
import org.jetbrains.anko.constraint.layout.constraintLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.progressBar
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent

/**
 * setData, showLoading and hideLoading cast trendingItems to MutableList, so the list held at any
 * time must support add and remove; the default arrayListOf() does.
 */
class UniversalHorizontalAdapter(
    private var trendingItems: List<TrendingItem> = arrayListOf(),
    private val itemClick: (Any, AnkoComponent<ViewGroup>, Int) -> Unit
) :
        RecyclerView.Adapter<UniversalHorizontalAdapter.BrowseItemHolder>() {

    /**
     * Keeps the caller's list by reference rather than copying it, so later appends through
     * setData or showLoading change that same list object; the whole view is then redrawn.
     */
    fun setDataFirst(list: List<TrendingItem>) {
        trendingItems = list
        notifyDataSetChanged()
    }

    /**
     * Appends in place and then refreshes every row instead of notifying only the inserted range.
     */
    fun setData(list: List<TrendingItem>) {
        (trendingItems as MutableList<TrendingItem>).addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Adds a blank TrendingItem whose type is -1 and reports it at the new last index; with 10
     * items, the placeholder lands at index 10.
     */
    fun showLoading() {
        val default = TrendingItem()
        default.type = -1
        (trendingItems as MutableList<TrendingItem>).add(default)
        notifyItemInserted(trendingItems.size - 1)
    }

    /**
     * The last index is read before removal, while the placeholder is still counted: with 11
     * entries it notifies and removes index 10. Whatever element is last gets removed, so calls
     * must pair with showLoading, and on an empty list the index is -1 and removeAt throws.
     */
    fun hideLoading() {
        notifyItemRemoved(trendingItems.size - 1)
        (trendingItems as MutableList<TrendingItem>).removeAt(trendingItems.size - 1)
    }

    /**
     * The branch follows the holder's resolved type rather than the item, so loading and empty
     * holders get no binding at all.
     */
    override fun onBindViewHolder(holder: BrowseItemHolder, position: Int) {
        val item = trendingItems[position]

        when (holder.type) {
            EntityType.USER -> holder.userHolder.ui.bind(item, position)
            EntityType.MOVIE -> holder.movieHolder.ui.bind(item, position)
            else -> { }
        }
    }

    /**
     * viewType is checked against the type ints of MOVIE, USER and Loading in that order, and any
     * other value, unknown ones included, gets an EmptyUI; each holder keeps
     * EntityType.resolve(viewType) for later dispatch in onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrowseItemHolder {
        return if(viewType == EntityType.MOVIE.type){
            val ui = MovieUI(itemClick)
            val view = ui.createView(AnkoContext.create(parent.context, parent))
            BrowseItemHolder(ui, view, EntityType.resolve(viewType))
        } else if(viewType == EntityType.USER.type){
             val ui = UserUI(itemClick)
             val view = ui.createView(AnkoContext.create(parent.context, parent))
             BrowseItemHolder(ui, view, EntityType.resolve(viewType))
        } else if(viewType == EntityType.Loading.type){
            val ui = LoadingUI()
            val view = ui.createView(AnkoContext.create(parent.context, parent))
            BrowseItemHolder(ui, view, EntityType.resolve(viewType))
        } else {
            val ui = EmptyUI()
            val view = ui.createView(AnkoContext.create(parent.context, parent))
            BrowseItemHolder(ui, view, EntityType.resolve(viewType))
        }
    }

    /**
     * The int returned here comes back as viewType in onCreateViewHolder, so entityType values
     * must match EntityType's type ints to get a non-empty cell.
     */
    override fun getItemViewType(position: Int): Int = trendingItems[position].entityType

    override fun getItemCount() = trendingItems.size

    /**
     * Each of the four lazy accessors casts ui to one concrete class the first time it is read.
     * Only the one matching type may be read, because any other cast throws ClassCastException.
     */
    open class BrowseItemHolder(ui: AnkoComponent<ViewGroup>, val view: View,
            val type: EntityType = EntityType.NONE) : RecyclerView.ViewHolder(view) {

        val ui: AnkoComponent<ViewGroup>
        val movieHolder: MovieHolder by lazy { MovieHolder(ui as MovieUI) }
        val userHolder: UserHolder by lazy { UserHolder(ui as UserUI) }
        val emptyHolder: EmptyHolder by lazy { EmptyHolder(ui as EmptyUI) }
        val loadingHolder: LoadingHolder by lazy { LoadingHolder(ui as LoadingUI) }

        /**
         * ui is declared without an initializer, and this block supplies its only assignment from
         * the constructor argument.
         */
        init { this.ui = ui }
    }

    /**
     * Thin typed wrappers, so the lazy accessors can expose a concrete UI class.
     */
    class LoadingHolder(val ui: LoadingUI)
    class EmptyHolder(val ui: EmptyUI)
    class UserHolder(val ui: UserUI)
    class MovieHolder(val ui: MovieUI)

    /**
     * One instance per holder: createView keeps references to the views it builds so that bind can
     * fill them later, and trendingItem and position always hold the values from the most recent
     * bind.
     */
    class MovieUI(private val itemClick: (Any, AnkoComponent<ViewGroup>, Int) -> Unit) : AnkoComponent<ViewGroup>{

        private lateinit var titleView: TextView
        private lateinit var subtitleView: TextView
        lateinit var image: ImageView
        lateinit var selectView: RelativeLayout
        private var ankoContext: AnkoContext<ViewGroup>? = null
        private lateinit var trendingItem: TrendingItem
        var position = -1
        lateinit var titleWrap: LinearLayout

        override fun createView(ui: AnkoContext<ViewGroup>): View =
            with(ui) {
                ankoContext = ui
                return constraintLayout {

                    // Card with 5 dp corners wrapping a 121 x 175 dp center-cropped poster, pinned
                    // to the top of the cell.
                    cardView {

                        id = R.id.image_wrap

                        radius = dip(5).toFloat()
                        useCompatPadding = true

                        constraintLayout {

                            imageView {
                                id = R.id.image
                                image = this
                                centerCropScaleType()

                            }.lparams(width = dip(121), height = dip(175)) {
                                validate()
                            }

                        }

                    }.lparams(width = wrapContent, height = wrapContent) {
                        topToTop = ConstraintSet.PARENT_ID
                        validate()
                    }


                    // The title is set to the poster's 121 dp width and placed under image_wrap,
                    // so long titles wrap and then end with an ellipsis.
                    textView {
                        id = R.id.title
                        titleView = this
                        endEllipsize()
                        maxLines = 2
                        textSize = 16f
                        textColorResource = R.color.text
                        horizontalPadding = dip(5)
                    }.lparams(width = dip(121), height = wrapContent) {
                        topToBottom = R.id.image_wrap
                        validate()
                    }


                    textView {
                        id = R.id.subtitle
                        subtitleView = this
                        endEllipsize()
                        maxLines = 2
                        textSize = 14f
                        textColorResource = R.color.text
                        horizontalPadding = dip(5)
                    }.lparams(width = dip(121), height = wrapContent) {
                        topToBottom = R.id.title
                        validate()
                    }


                    // A 0 dp width and height with all four edges tied to the parent make this
                    // selectable card stretch over the whole cell, so it sits on top of the poster
                    // and texts and takes every tap.
                    cardView {

                        id = R.id.search_item_selectable
                        radius = dip(5).toFloat()
                        useCompatPadding = true

                        selectable()

                        // trendingItem is lateinit, so a tap that comes before the first bind
                        // would throw instead of calling itemClick.
                        setOnClickListener {
                            itemClick.invoke(trendingItem, this@MovieUI, this@MovieUI.position)
                        }

                    }.lparams(width = dip(0), height = dip(0)) {
                        topToTop = ConstraintSet.PARENT_ID
                        bottomToBottom = ConstraintSet.PARENT_ID
                        leftToLeft = ConstraintSet.PARENT_ID
                        rightToRight = ConstraintSet.PARENT_ID
                        validate()
                    }
                }
            }

        /**
         * Position and item are stored first because the click listener reads them later. An empty
         * or null subtitle hides the subtitle view and lets the title use two lines; otherwise the
         * title gets one line. For example, subtitle "" means subtitle gone and title maxLines 2.
         */
        fun bind(tItem: TrendingItem, position: Int) {
            this.position = position
            this.trendingItem = tItem
            setTitle(trendingItem.title ?: "")
            subtitleView.text = trendingItem.subtitle
            subtitleView.show(trendingItem.subtitle.isNullOrEmpty().not())
            if (trendingItem.subtitle.isNullOrEmpty()) {
                subtitleView.gone()
            }

            titleView.maxLines = if (trendingItem.subtitle.isNullOrEmpty()) 2 else 1
            loadImage(trendingItem)
        }

        fun setTitle(title: String) {
            titleView.text = title
        }

        /**
         * If the application context is not RenraLin, nothing is loaded and the ImageView keeps
         * whatever it showed before. The URL is poster followed by "WxH.jpg", with both sizes
         * passed through performance(). A missing average color falls back to "#cccccc".
         */
        fun loadImage(trendingItem: TrendingItem) {
            val renraLin = image.context.applicationContext as? RenraLin ?: return
            val isPerfomance = renraLin.isPerformanceEnable
            image.loadMovieWithColor(
                    "${trendingItem.poster}${180.performance(isPerfomance)}x${260.performance(isPerfomance)}.jpg",
                    trendingItem.posterAverageColor ?: "#cccccc"
            )

            // Besides the 180 x 260 image it shows, the same poster is pre-cached at 320 x 168 and
            // 90 x 130, each size also passed through performance().
            image.context.cacheBackdrop(
                    "${trendingItem.poster}${320.performance(isPerfomance)}x${168.performance(isPerfomance)}.jpg"
            )
            image.context.cacheBackdrop(
                    "${trendingItem.poster}${90.performance(isPerfomance)}x${130.performance(isPerfomance)}.jpg"
            )
        }
    }

    /**
     * Same card, title and full-cell click overlay as MovieUI, without a subtitle line.
     */
    class UserUI(private val itemClick: (Any, AnkoComponent<ViewGroup>, Int) -> Unit) : AnkoComponent<ViewGroup>{

        private lateinit var titleView: TextView
        private lateinit var image: ImageView
        private lateinit var selectView: RelativeLayout
        private var ankoContext: AnkoContext<ViewGroup>? = null
        private lateinit var trendingItem: TrendingItem
        var position = -1

        override fun createView(ui: AnkoContext<ViewGroup>): View =
                with(ui) {
                    ankoContext = ui
                    return constraintLayout {

                        cardView {

                            id = R.id.image_wrap

                            radius = dip(5).toFloat()
                            useCompatPadding = true

                            constraintLayout {

                                imageView {
                                    id = R.id.image
                                    image = this
                                    centerCropScaleType()

                                }.lparams(width = dip(121), height = dip(175)) {
                                    validate()
                                }

                            }

                        }.lparams(width = wrapContent, height = wrapContent) {
                            topToTop = ConstraintSet.PARENT_ID
                            validate()
                        }


                        textView {
                            id = R.id.title
                            titleView = this
                            endEllipsize()
                            maxLines = 2
                            textSize = 16f
                            textColorResource = R.color.text
                            horizontalPadding = dip(5)
                        }.lparams(width = dip(121), height = wrapContent) {
                            topToBottom = R.id.image_wrap
                            validate()
                        }


                        cardView {

                            id = R.id.search_item_selectable
                            radius = dip(5).toFloat()
                            useCompatPadding = true

                            selectable()

                            setOnClickListener {
                                itemClick.invoke(trendingItem, this@UserUI, this@UserUI.position)
                            }

                        }.lparams(width = dip(0), height = dip(0)) {
                            topToTop = ConstraintSet.PARENT_ID
                            bottomToBottom = ConstraintSet.PARENT_ID
                            leftToLeft = ConstraintSet.PARENT_ID
                            rightToRight = ConstraintSet.PARENT_ID
                            validate()
                        }
                    }
                }

        /**
         * Position and item are kept for the click listener, then the title (empty when null) and
         * the image are set.
         */
        fun bind(tItem: TrendingItem, position: Int) {
            this.position = position
            this.trendingItem = tItem
            setTitle(trendingItem.title ?: "")
            loadImage(trendingItem)
        }

        fun setTitle(title: String) {
            titleView.text = title
        }

        /**
         * Unlike MovieUI, a missing RenraLin does not skip loading; it just treats the performance
         * flag as false.
         */
        fun loadImage(trendingItem: TrendingItem) {
            val renraLin = image.context.applicationContext as? RenraLin
            val isPerfomance = (renraLin?.isPerformanceEnable) ?: false
            // The URL base is the first non-null of poster, image and backdrop; if all three are
            // null, the string template writes the text "null" in front of the size suffix.
            image.loadMovieWithColor("${trendingItem.poster ?: trendingItem.image ?: trendingItem.backdrop}${
            180.performance(isPerfomance)}x${260.performance(isPerfomance)}.jpg",
                    trendingItem.posterAverageColor ?: "#cccccc"
            )
        }
    }

    /**
     * A progress bar tinted with the theme accent color, 70 dp from the top of a relative layout.
     */
    class LoadingUI : AnkoComponent<ViewGroup> {
        override fun createView(ui: AnkoContext<ViewGroup>): View  = ui.run {
            relativeLayout {
                progressBar {
                    changeColorCompat(context.getColorAccent())
                }.lparams(width = wrapContent, height = wrapContent) {
                    topMargin = dip(70)
                }
            }
        }
    }

    /**
     * An empty layout, created for any view type that onCreateViewHolder does not recognize.
     */
    class EmptyUI : AnkoComponent<ViewGroup> {
        override fun createView(ui: AnkoContext<ViewGroup>): View = ui.run {
            relativeLayout {

            }
        }
    }
}
