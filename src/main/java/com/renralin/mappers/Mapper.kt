/*
 * Walks the TrendingItem tree recursively. mapToView or mapToViewFromDeep starts each root, and
 * map picks a typed model by TrendingType and recurses into the children with the inner
 * (padding-free) width. fill then copies the shared fields onto any FlexType result. Text heights
 * come from a StaticLayout measured with the companion's displayMetrics and calculationTypeFace,
 * and relative links are prefixed with domenUrl, so all three should be set before mapping. Types
 * that map does not handle come back as a bare Type that carries only the raw type number.
 */
package com.renralin.mappers

import android.graphics.Typeface
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.DisplayMetrics
import android.view.Gravity
import com.google.gson.Gson
import com.renralin.enums.TrendingType
import com.renralin.extentions.getColor
import com.renralin.extentions.px
import com.renralin.model.*

/**
 * Turns page JSON (TrendingItem) into the typed flex models the holders draw. Each block gets its
 * width in px (its columns of a 12-column parent, less its margins), its position path "_deep"
 * ("2-0-1": index in the page, then in each container) and, for media, its height from its shape.
 */
class Mapper(private val screenWidth: Int, private val colors: List<StyleColor>, private val gson: Gson) {

    /** The backend URL that relative image, video and page links are resolved against. */
    var domenUrl: String = ""
    var screenHeight: Int = 0

    /** A width above 0 replaces the screen width, as for a tab's items. */
    fun mapToView(items: MutableList<TrendingItem?>, width: Int = -1): List<Type> =
        items.filterNotNull().mapIndexed { i, item -> map(item, if (width > 0) width else screenWidth, "$i") }

    // Maps the children of a block already at position deep. A single child takes deep itself, so
    // "2-0" with one item stays "2-0", while two items become "2-0-0" and "2-0-1". A null width
    // falls back to the screen width, where mapToView falls back for any width of 0 or below.
    fun mapToViewFromDeep(items: List<TrendingItem>, deep: String, width: Int?): List<Type> =
        items.mapIndexed { i, item -> map(item, width ?: screenWidth, if (items.size == 1) deep else "$deep-$i") }

    // Null children map to an empty list, and each child gets deep plus its index even when there
    // is only one child.
    private fun mapList(items: List<TrendingItem>?, width: Int, deep: String): List<Type> =
        items.orEmpty().mapIndexed { i, item -> map(item, width, "$deep-$i") }

    // Null, empty and absolute links (any starting with "http") pass through unchanged.
    // "/img/a.png" becomes domenUrl + "/img/a.png", with no slash added or removed at the join.
    private fun url(link: String?) = if (link.isNullOrEmpty() || link.startsWith("http")) link else domenUrl + link

    // Width traced: with parentWidth 1080, columnWidth 6 and margins 8 left and right, width is 6
    // * 1080 / 12 = 540 less 8.px on each side. A missing or 0 columnWidth counts as the full 12.
    // Children are laid out in inner, which also removes padding, while the block reports width.
    private fun map(item: TrendingItem, parentWidth: Int, deep: String): Type {
        val style = item.style
        val columns = style?.columnWidth ?: 12f
        val width = ((if (columns == 0f) 12f else columns) * parentWidth / 12f).toInt() -
                (style?.margin?.left ?: 0).px - (style?.margin?.right ?: 0).px
        val inner = width - (style?.padding?.left ?: 0).px - (style?.padding?.right ?: 0).px
        // Only containers, text blocks and raw type-142 media switch to a _WITH_SHADOW type.
        // Switches, buttons and all other blocks ignore hasShadow here.
        val shadow = style?.hasShadow == true
        val type: Type = when (TrendingType.resolve(item.type)) {
            TrendingType.VIEW_139 -> Type139ViewTyped(mapList(item.items, inner, deep), item.ignoreStatusBar, item.ignoreSafeArea, item.statusBar, item.isBright)
            TrendingType.SCROLLVIEW_140 -> Type140ScrollViewTyped(mapList(item.items, inner, deep), item.ignoreStatusBar, item.ignoreSafeArea, item.statusBar)
            TrendingType.CONTAINER_141 -> Type141ContainerTyped(item.direction, mapList(item.items, inner, deep))
                .apply { if (shadow) type = TrendingType.CONTAINER_141_WITH_SHADOW.type }
            // The shadow switch checks the raw item type, so MARS_IMAGE_170 shares the media model
            // but never becomes MEDIA_142_WITH_SHADOW.
            TrendingType.MEDIA_142, TrendingType.MARS_IMAGE_170 -> media(item, width)
                .apply { if (shadow && item.type == TrendingType.MEDIA_142.type) type = TrendingType.MEDIA_142_WITH_SHADOW.type }
            TrendingType.CONTENT_143 -> content(Type143Content(), item, inner)
                .apply { if (shadow) type = TrendingType.CONTENT_143_WITH_SHADOW.type }
            // The states are stamped here with the button's own width and deep, not with inner or
            // a deeper path.
            TrendingType.BUTTON_144 -> Type144Button(item.state, item.states.onEach { it._width = width; it._deep = deep })
            // The selected index is the first option with isSelected true. It is raised to 0 when
            // none is selected or the list is empty, since indexOfFirst returns -1.
            TrendingType.EDIT_TEXT_146 -> Type146EditText(item.onChange, item.value, false, item.hint, item.autoKeyboard,
                item.isClearButtonVisible, item.inputType, item.length, item.lines, item.icon as? String,
                if (style?.font?.weight == "bold") Typeface.BOLD else Typeface.NORMAL, item.dateFormat, item.maxDate, item.minDate,
                item.options, item.options.indexOfFirst { it.isSelected == true }.coerceAtLeast(0)).apply {
                // the holder sets the field's whole height: its lines at its font size and the field's own padding (10dp top, 7dp bottom)
                _height = textHeight("", item.style?.font?.size ?: 17f, tStyle, inner, null) * maxOf(lines, 1) + 17.px
            }
            TrendingType.SWITCH_147 -> content(Type147Switch(item.onChange, item.isSelected), item, inner)
            TrendingType.SCROLL_LIST_148 -> Type148ScrollListTyped(mapList(item.items, inner, deep))
            // The normal and selected forms of tab i share the path deep-i. A tab whose action is
            // not a String falls back to its link.
            TrendingType.FLEXTABS_149 -> Type149FlexTabsTyped(item.tabMode, item.items.mapIndexed { i, tab ->
                FlexTabTyped(tab.normal?.let { map(it, inner, "$deep-$i") }, tab.selected?.let { map(it, inner, "$deep-$i") },
                    tab.action as? String ?: tab.link, tab.isSelected)
            }.toMutableList())
            // The height is heightAd converted through px, not scaled to the width. A font colour,
            // when present, is resolved through the colour list.
            TrendingType.FLEX_WEB_VIEW_150 -> Type150FlexWebView(url(item.url), item.shape, 0, item.headers, item.cookies,
                item.loaderType, item.refreshable, style?.font?.color?.let { colors.getColor(it) }).apply { _height = item.heightAd.px }
            TrendingType.LOADING_151 -> Type151FlexLoading(url(item.url ?: item.link))
            // Each tab's items get paths deep-i-j, one level below the tab's own index.
            TrendingType.TAB_FLEX_152 -> Type152TabFlexTyped(item.tabStyle, item.tabs.orEmpty().mapIndexed { i, tab ->
                TypeTabItemTyped(tab.isSelected, tab.title, url(tab.url), mapList(tab.items, inner, "$deep-$i"))
            })
            // The action's page and every state's container are mapped at this block's own deep,
            // not one level down. A state's id comes from its dynamicState when set, else from the
            // state itself. The model gets the screen width, not the block width.
            TrendingType.DYNAMIC_CONTAINER_156 -> Type156DynamicContainerTyped(
                item.dynamicAction?.run { DynamicActionTyped(type, transition, page?.let { map(it, inner, deep) }, progressBar, nextPageId, prevPageId, completion) },
                item.state, item.states.map { DynamicStateTyped(it.dynamicState?.id ?: it.id, it.dynamicState?.value, it.dynamicState?.container?.let { c -> map(c, inner, deep) }) },
                screenWidth)
            TrendingType.Z_STACK_157 -> Type157ZStackContainerTyped(item.items.mapIndexed { i, it -> map(it, inner, "$deep-$i") })
            TrendingType.PROGRESS_158 -> Type158ProgressTyped(item.progress, item.targetId, item.duration)
            TrendingType.SKELETON_LOADER_159 -> Type159SkeletonContainerTyped(url(item.url), mapList(item.items, inner, deep))
            TrendingType.SLIDES_160 -> Type160SlidersTyped(item.direction, item.interval, mapList(item.items, inner, deep))
            TrendingType.CIRCLE_ICONS_161 -> Type161CircleIconsTyped(mapList(item.items, inner, deep))
            // value falls back to 0 when it is not an integer string, and maxValue falls back to
            // 5. Each star is filled with width / maxValue, so 1000 px and 5 stars give 200 px
            // each, and all stars share this block's deep.
            TrendingType.RATE_CONTROL_162 -> Type162RateControlTyped(item.value, item.value?.toIntOrNull() ?: 0, item.maxValue ?: 5,
                item.messages.toMutableList(), item.items.map { rate ->
                    Type163RateItem(url(rate.image) ?: "").also { fill(it, rate, width / (item.maxValue ?: 5), deep) }
                }.toMutableList())
            TrendingType.PHONE_INPUT_164 -> Type164PhoneInput(item.onChange, item.value, "", item.autoKeyboard, item.lines)
            TrendingType.PHONE_CODE_INPUT_165 -> Type165PhoneCodeInput(item.onChange, item.value, item.hint, item.autoKeyboard, item.length,
                item.lines, if (style?.font?.weight == "bold") Typeface.BOLD else Typeface.NORMAL, item.autoSubmit)
            // The height keeps the ad's aspect at this block's width. widthAd 320 and heightAd 50
            // at width 1080 give 54000 / 320 = 168 (integer division). With widthAd 0 or below,
            // heightAd is converted through px instead.
            TrendingType.INLINE_AD_166 -> Type166InlineAd(item.widthAd, item.heightAd, url(item.image)).apply {
                _height = if (item.widthAd > 0) width * item.heightAd / item.widthAd else item.heightAd.px
            }
            TrendingType.WALLET_BUTTON_167 -> Type167WalletButton()
            TrendingType.REALS_CONTAINER_169 -> Type169ContainerTyped(url(item.url), item.index, item.stack?.let { map(it, inner, deep) })
            else -> return Type(item.type)
        }
        (type as? FlexType)?.let { fill(it, item, width, deep) }
        return type
    }

    // Copies the fields every flex block shares. type is taken from the item only while the
    // model's type is still 0, so a shadow type chosen in map survives. groupIds appends the
    // single groupId at the end of the list, skipping it when null. formId, name and isRequired
    // are copied only onto Form models.
    private fun fill(type: FlexType, item: TrendingItem, width: Int, deep: String) {
        type.id = item.id
        type.style = item.style
        // An action that is not a String is replaced by the item's link.
        type.action = item.action as? String ?: item.link
        type.onClick = item.onClick
        type.onScrolledToBottom = item.onScrolledToBottom
        type.js = item.js
        type._deep = deep
        type._width = width
        type.groupIds = (item.groupIds + listOfNotNull(item.groupId)).toMutableList()
        type.analytics = item.analytics
        type.accessibility = item.accessibility
        if (type.type == 0) type.type = item.type
        (type as? Form)?.let {
            it.formId = item.formId
            it.name = item.name
            it.isRequired = item.isRequired
        }
    }

    // Height by shape at the block's width, for example at 1080: square or circle 1080, poster
    // 1620, backdrop 607 (9720 / 16 = 607.5, truncated). With no known shape the height is the
    // font size through px, or 0.
    private fun media(item: TrendingItem, width: Int) = Type142Media(
        url(item.image), url(item.video), item.shape, item.autoplay, item.averageColor, item.isRecolored,
        item.isSeenTrailer, item.isAutoplayRun, item.contentMode, item.isControlsHidden
    ).apply {
        val shape = item.shape ?: ""
        _height = when {
            shape == "square" || shape == "circle" -> width
            shape == "poster" -> width * 3 / 2
            shape == "backdrop" -> width * 9 / 16
            shape == "xy" -> item.heightAd.px // its own height from the JSON, as a web block's; in a container it stretches
            // "4:3" at 1080 gives 1080 * 3 / 4 = 810. An unreadable H gives 0, and an unreadable W
            // is taken as 1. Only the first two parts of the split are used.
            shape.contains(":") -> shape.split(":").let { (w, h) -> (width * (h.toFloatOrNull() ?: 0f) / (w.toFloatOrNull() ?: 1f)).toInt() }
            else -> item.style?.font?.size?.px?.toInt() ?: 0
        }
    }

    // Fills a text model (switches use it too) and measures it. text falls back to title when
    // empty. Each attribute spans [position, position + length). One with no position, a negative
    // start, zero length or an end past the text is skipped. Size spans are in dp, and the last
    // "link" attribute becomes linkAttribute.
    private fun <T : Type143Content> content(content: T, item: TrendingItem, width: Int): T = content.apply {
        icon = item.icon as? String ?: ""
        text = item.text.ifEmpty { item.title ?: "" }
        attributes = item.attributes
        value = item.value
        numberOfLines = item.numberOfLines
        style = item.style
        tSize = item.style?.font?.size ?: 14f
        tColor = colors.getColor(item.style?.font?.color ?: "")
        tStyle = if (item.style?.font?.weight == "bold") Typeface.BOLD else Typeface.NORMAL
        setAlign(this)
        resultText = SpannableString(text)
        attributes.forEach { attribute ->
            val start = attribute.position ?: return@forEach
            val end = start + (attribute.length ?: 0)
            if (start < 0 || end > text.length || start >= end) return@forEach
            attribute.fontValue?.let { font ->
                font.size?.let { resultText.setSpan(AbsoluteSizeSpan(it.toInt(), true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
                if (font.weight == "bold") resultText.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                font.color?.let { resultText.setSpan(ForegroundColorSpan(colors.getColor(it)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
            }
            if (attribute.name == "link") {
                linkAttribute = attribute
                resultText.setSpan(UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        // Measured after the spans are set, so span sizes and bold ranges count toward the height.
        // numberOfLines caps the line count.
        _height = textHeight(resultText, tSize, tStyle, width, numberOfLines)
    }

    /** The text's height in px when laid out in the given width, as the holders measure it. */
    private fun textHeight(text: CharSequence, size: Float, style: Int, width: Int, lines: Int?): Int {
        // A width of 0 or less, as when margins or padding take the whole width, measures as 0
        // without building a layout.
        if (width <= 0) return 0
        val paint = TextPaint(TextPaint.ANTI_ALIAS_FLAG).apply {
            // Size 17 at scaledDensity 3 becomes 51 px. Without displayMetrics the size is used
            // directly as px.
            textSize = size * (displayMetrics?.scaledDensity ?: 1f)
            typeface = Typeface.create(calculationTypeFace ?: Typeface.DEFAULT, style)
        }
        val layout = StaticLayout.Builder.obtain(text, 0, text.length, paint, width)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL).setMaxLines(lines?.takeIf { it > 0 } ?: Int.MAX_VALUE).build()
        return layout.height
    }

    // Static state shared by every Mapper. textHeight reads it on each call, so it must be set
    // before mapping text or edit fields.
    companion object {
        var displayMetrics: DisplayMetrics? = null
        var calculationTypeFace: Typeface? = null

        /** Gravity of a text block from its style's content alignment (else its alignment). */
        fun setAlign(item: Type143Content?) {
            item ?: return
            // contentAlign replaces align as a whole. If contentAlign is set but lacks one axis,
            // that axis takes START or TOP rather than reading align. Unknown values also fall to
            // START and TOP.
            val align = item.style?.contentAlign ?: item.style?.align
            item.hAlign = when (align?.horizontal) {
                "center" -> Gravity.CENTER_HORIZONTAL
                "right" -> Gravity.END
                else -> Gravity.START
            }
            item.vAlign = when (align?.vertical) {
                "center" -> Gravity.CENTER_VERTICAL
                "bottom" -> Gravity.BOTTOM
                else -> Gravity.TOP
            }
        }
    }
}
