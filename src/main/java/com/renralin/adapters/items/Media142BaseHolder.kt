/*
 * Binds a Type142Media item to a list cell that shows an image and, when the item has a video URL,
 * an embedded player inside playerWrap. bind stores the item and position, then runs setMedia
 * (image, aspect ratio, corners), setVideo (player creation, play button, delayed autoplay) and
 * setMediaColor (tint) in that order, and finally tags the view with the item id and this holder.
 * Player state lives in isPrepare, isPause, isStoryVideo and videoDuration, which are shared
 * between the callbacks installed in initPlayer and the public play, pause and release methods.
 * Story mode keeps the player visible and hands the first reported duration to a waiting callback,
 * while gain and loss route sound through the activity's audio focus.
 */
package com.renralin.adapters.items

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.card.MaterialCardView
import com.renralin.RenraLin
import com.renralin.R
import com.renralin.TagMediaForStoriesWithHolder
import com.renralin.adapters.Shape
import com.renralin.extentions.getAppStyles
import com.renralin.extentions.getColor
import com.renralin.extentions.gone
import com.renralin.extentions.invisible
import com.renralin.extentions.loadMovieWithColor
import com.renralin.extentions.parseCustomColor
import com.renralin.extentions.px
import com.renralin.extentions.show
import com.renralin.extentions.tintRes
import com.renralin.extentions.visible
import com.renralin.model.Type
import com.renralin.model.Type142Media
import com.renralin.mvvm.main.MainActivity
import com.renralin.mvvm.main.base.SoundListener
import com.renralin.views.KinoPlayerCustom2View

/**
 * Every callback defaults to a no-op, so a subclass or adapter may pass only those it needs;
 * openUrl, onClick and onScrollEnded are forwarded to the base holder.
 */
abstract class Media142BaseHolder(
    val view: View,
    private val stopAllPlayers: () -> Unit = {},
    private val screenOn: (isDisableScreenOff: Boolean) -> Unit = {},
    private val openUrl: (String) -> Unit = {},
    private val onClick: (clickUrl: String) -> Unit = {},
    onScrollEnded: (id: String) -> Unit = {},
    private val offAutorplayValue: (_position: Int) -> Unit = {},
    private val setValumeHandler: (isOn: Boolean) -> Unit = {},
    private var onFullVideo: (url: String, position: Long, lastIndex: Int, isHorizontal: Boolean) -> Unit = { _, _, _, _ -> },
) :
    VideoBaseFlexHolder(
        view,
        openUrl,
        onClick,
        onScrollEnded,
    ),
    SoundListener {
    // Views supplied by the subclass layout; playerProgress is nullable, so every use of it goes
    // through a safe call.
    abstract val image: ImageView
    abstract val playBtn: ImageButton
    abstract val playerProgress: ProgressBar?
    abstract val playerWrap: MaterialCardView

    // Null until the first bind, so methods that test item?.video do nothing on an unbound holder.
    var item: Type142Media? = null

    // Adapter position from the last bind, reported to offAutorplayValue when a video ends and to
    // onFullVideo as lastIndex.
    var _position = 0
    var isHiddenControls = false
    // -1 means the current player has not reported a duration yet; initPlayer resets it each time
    // it builds a new player.
    var videoDuration = -1L
    // Once true, hidePlayer returns early and startVideo skips starting, so playback is driven
    // only by the story methods.
    var isStoryVideo = false

    // The cast throws ClassCastException for any other Type; item and itemActionStyled are
    // assigned before super.bind, so anything the base call reaches through them already refers to
    // the new item.
    override fun bind(trendingItem: Type, position: Int) {
        this._position = position
        this.item = trendingItem as Type142Media
        this.itemActionStyled = item
        super.bind(trendingItem, position)

        isHiddenControls = item?.isControlsHidden == true
        // Cleared on every bind so a recycled holder can autoplay again unless pauseVideoFromView
        // runs before the 400 ms autoplay delay expires.
        isNeedStopAutoplay = false
        setMedia()
        setVideo()
        setMediaColor()

        // setVideo has already shown playBtn from this flag, so hiding here also hides the
        // duration panel for items without controls.
        if (item?.isControlsHidden == true) {
            isHiddenControls = true
            hideControlElements()
        }

        // save id and holder in tag
        view.tag = TagMediaForStoriesWithHolder(item?.id ?: "", this)
    }

    // Margins and paddings default to 0 when the style omits them; a full-width (columnWidth 12)
    // item justified on both axes fills its parent, otherwise the block gets the item size plus
    // margins, e.g. _width 300 with left and right margins 8 gives 300 + 8.px + 8.px.
    override fun setSize() {
        val ml = itemActionStyled?.style?.margin?.left ?: 0
        val mr = itemActionStyled?.style?.margin?.right ?: 0
        val mt = itemActionStyled?.style?.margin?.top ?: 0
        val mb = itemActionStyled?.style?.margin?.bottom ?: 0

        val pt = itemActionStyled?.style?.padding?.top ?: 0
        val pb = itemActionStyled?.style?.padding?.bottom ?: 0

        val _width = itemActionStyled?._width ?: 0
        val _height = itemActionStyled?._height ?: 0

        if (
            itemActionStyled?.style?.columnWidth == 12f &&
            itemActionStyled?.style?.align?.vertical == "justify" &&
            itemActionStyled?.style?.align?.horizontal == "justify"
        ) {
            block?.layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
            block?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        else if (
            itemActionStyled?.style?.align?.vertical == "justify" &&
            item?.shape == null
        ) {
            // Vertical justify without a shape only zeroes the height; the width keeps its
            // previous value.
            block?.layoutParams?.height = 0
        }
        else {
            block?.layoutParams?.width =
                _width + ml.px + mr.px
            block?.layoutParams?.height =
                _height + mt.px + mb.px
        }

        // A font size overrides whatever height the branches above chose, e.g. size 20, padding
        // 4/4 and margin 8/8 gives 20.px + 4.px + 4.px + 8.px + 8.px.
        itemActionStyled?.style?.font?.size?.let {
            val h = it.px
                .toInt() + pt.px + pb.px + mt.px + mb.px
            block?.layoutParams?.height = h
        }

        // Only an empty shape or "square" sets CENTER_CROP here; any other shape keeps the scale
        // type the view already had.
        val scaleMode = item?.shape ?: ""
        when (scaleMode) {
            "" -> {
                image.scaleType = ImageView.ScaleType.CENTER_CROP
            }
            "square" -> {
                image.scaleType = ImageView.ScaleType.CENTER_CROP
            }
        }

        // contentMode is applied last, so one of these three values overrides the shape-based
        // choice; unknown values leave it untouched.
        when (item?.contentMode ?: "") {
            "aspectFit" -> {
                image.scaleType = ImageView.ScaleType.FIT_CENTER
            }
            "fill" -> {
                image.scaleType = ImageView.ScaleType.FIT_XY
            }
            "aspectFill" -> {
                image.scaleType = ImageView.ScaleType.CENTER_CROP
            }
        }
    }

    // Does nothing without a video; initPlayer is a no-op while a player is already prepared, and
    // start is called only when a paused state was recorded, otherwise this just swaps the play
    // button for the progress spinner.
    override fun clickPlay() {
        val video = item?.video ?: return
        initPlayer(video)

        playBtn.gone()
        playerProgress?.visible()
        if (isPause) {
            isPause = false
            startVideo()
        }

    }

    // isPrepare makes this run once per player: it stays true until the player ends, errors or
    // release clears it, and the previous player is released and videoDuration reset before a new
    // one is built.
    private fun initPlayer(videoUrl: String) {
        val context = playBtn.context ?: return

        if (!isPrepare) {
            isPrepare = true

            playerView?.release()
            videoDuration = -1L
            val parameters = KinoPlayerCustom2View(context)
            parameters.seenTrailer = {
                item?.let {
                    if (!it.local_isSeenTrailer) {
                        it.local_isSeenTrailer = true
                    }
                }
            }
            // In story mode visibility is left as setWaitingDuration set it; otherwise a started
            // state with isScrReq true swaps the image for the player, and false records isPause
            // so the next clickPlay calls startVideo.
            parameters.onPlayerStateStarted = { isScrReq, isFirst ->
                screenOn(isScrReq)
                if (!isStoryVideo) {
                    if (isScrReq) {
                        image.invisible()
                        playerWrap.visible()
                        playerView?.visible()
                        playerProgress?.gone()
                    }
                    else {
                        isPause = true
                    }
                }
            }
            // Clearing isPrepare lets the next clickPlay build a fresh player; the position is
            // reported so autoplay can be turned off for this item, and keeping the screen on is
            // no longer requested.
            parameters.onPlayerStateEnded = {
                isPrepare = false
                hidePlayer()
                offAutorplayValue(_position)
                screenOn(false)
            }
            parameters.onPlayerError = {
                isPrepare = false
                hidePlayer()
            }

            // Обработчик смены звука
            parameters.changeValume = { isOn -> setValumeHandler(isOn) }

            // Обработчик полного видео
            parameters.onFullVideo = {
                // Обработчик полноэкранного просмотра
                val currentVideoUrl = item?.video ?: ""
                onFullVideo(currentVideoUrl, parameters.getCurrentPosition(), _position, parameters.isHorizontalVideo())
            }

            // Обработчик продолжительности видео
            parameters.onDurationVideo = { duraion ->
                if (videoDuration < 0){
                    // Only the first duration reported for each new player is kept, and any
                    // waiting callback fires once and is then cleared.
                    videoDuration = duraion
                    mOnDurationVideo?.invoke(duraion)
                    mOnDurationVideo = null
                }
            }

            parameters.apply {
                layoutParams?.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                }
                setBackgroundResource(R.color.black)
            }.requestLayout()

            // The player starts hidden and appears only from the started callback or from
            // setWaitingDuration.
            parameters.gone()

            playerView = parameters

            playerView?.initializePlayer()
            playerView?.prepare(videoUrl)
            playerView?.setValume()
            playerView?.isPlay = false

            // Emptying the wrap first keeps exactly one player view inside it.
            playerWrap.apply {
                removeAllViews()
                addView(parameters)
                radius = 0f
            }
        }
    }

    // Hides the play button and asks the current player, if any, to hide its duration panel.
    private fun hideControlElements(){
        playBtn.gone()
        playerView?.hideDurationPanel()
    }

    // Holds a story callback until the first duration arrives; onDurationVideo invokes it once and
    // sets it back to null.
    var mOnDurationVideo: ((Duration: Long) -> Unit)? = null

    // Switches the holder into story mode and shows the player; if a duration is already known
    // (e.g. 15000) the callback runs at once, otherwise it is stored for onDurationVideo.
    fun setWaitingDuration(onDurationVideo: (Duration: Long)-> Unit = {}){
        this.isStoryVideo = true
        playerWrap.visible()
        playerView?.visible()
        image.invisible()

        if (videoDuration > 0){
            onDurationVideo(videoDuration)
        }
        else{
            mOnDurationVideo = onDurationVideo
        }
    }

    // Volatile because the flag is written by pauseVideoFromView and read later inside the posted
    // autoplay runnable.
    @Volatile
    var isNeedStopAutoplay = false

    /**
     * Ставит видео на паузу, скрывает плеер и отключает автовоспроизведение
     */
    fun pauseVideoFromView() {
        // Setting isNeedStopAutoplay cancels any autoplay still waiting in setVideo's delay, and
        // isPause makes a later clickPlay restart the prepared player through startVideo.
        val hasVideo = item?.video != null
        if (hasVideo) {
            isNeedStopAutoplay = true
            playerView?.pause()
            hidePlayer()
            playerWrap.invisible()
            isPause = true
        }
    }

    /**
     * Запускает видео, если у элемента включён autoplay.
     */
    fun playVideoFromViewIfAutostart() {
        // Goes through clickPlay, so the same no-video and already-prepared checks apply.
        if (item?.autoplay == true) {
            clickPlay()
        }
    }

    // The image comes back only if the item has an image URL; the player is detached and released
    // only when prepared, and clearing isPrepare forces initPlayer to build a new one next time.
    override fun release() {
        val hasVideo = item?.video != null
        if (hasVideo) {
            image.show(!item?.image.isNullOrEmpty())
            playerWrap.show(false)

            if (isPrepare) {
                playerWrap.removeAllViews()
                playerView?.release()
                isPrepare = false
            }
        }
    }

    // Re-running setVideo may re-post autoplay; its initPlayer call builds a player only if none
    // is prepared.
    override fun setSeenTrailer() {
        val hasVideo = item?.video != null
        if (hasVideo) {
            image.show(!item?.image.isNullOrEmpty())
            setVideo()
        }
    }

    // The image stays visible when there is either an image URL or an average colour to paint; the
    // play button returns only for items with a video whose controls are not hidden.
    override fun hidePlayer() {
        if (isStoryVideo){
            return
        }

        val urlImage = item?.image
        val video = item?.video

        playerProgress?.gone()
        image.show(!urlImage.isNullOrEmpty() || item?.averageColor != null)

        val showBtn = (isHiddenControls != true) && !video.isNullOrEmpty()
        playBtn.show(showBtn)

        playerView?.gone()
    }

    // Starts only a prepared, non-story player; story playback uses playVideoStory instead.
    private fun startVideo() {
        if(isPrepare && !isStoryVideo){
            playerView?.start()
        }
    }

    // Story controls call the player directly without checking isPrepare, and each one does
    // nothing when no player exists.
    fun playVideoStory(){
        playerView?.start()
    }

    fun stopVideoStory(){
        playerView?.pause()
        playerView?.seekTo(0L)
    }

    fun pauseVideoStory(){
        playerView?.pause()
    }

    fun resetTime(){
        playerView?.seekTo(0L)
    }

    fun clearVideoRss(){
        playerView?.release()
    }

    // Spaces in the image URL are escaped as %20; averageColor falls back to #cccccc only when
    // null, so the early return below fires only for an explicitly empty colour with no image.
    private fun setMedia() {
        val context = image.context

        val urlImage = (item?.image ?: "").replace(" ", "%20")
        val shape = item?.shape ?: ""
        val averageColor = item?.averageColor ?: "#cccccc"

        if (urlImage.isEmpty() && averageColor.isEmpty()) {
            return
        }

        image.show(urlImage.isNotEmpty())

        val _width = itemActionStyled?._width ?: 0
        val _height = itemActionStyled?._height ?: 0

        // cornerRadius wins over borderRadius.topLeft, and a missing or negative value becomes 0,
        // e.g. cornerRadius null and topLeft 12 gives 12.
        val border = item?.style?.cornerRadius
            ?: item?.style?.borderRadius?.topLeft
            ?: -1
        val borderRadius = if (border >= 0) border else 0

        // Each known shape fixes the dimension ratio of both image and player_wrap so the video
        // occupies the same box as its image: circle and square 1:1, backdrop 16:9, poster 6:9; xy
        // changes no constraints.
        when (shape) {
            Shape.circle.toString() -> {
                val cs = ConstraintSet()
                cs.clone(viewForPadding)
                cs.setDimensionRatio(R.id.image, "1:1")
                cs.setDimensionRatio(R.id.player_wrap, "1:1")
                cs.applyTo(viewForPadding)

                // The circle radius is half of the item width, e.g. 200 gives 100, converted to
                // pixels later in getRadius.
                val radius = (item?._width ?: 0) / 2

                image.setImage(
                    borderRadius = radius,
                    url = urlImage,
                    averageColor = averageColor,
                    imageWidth = _width,
                    imageHeight = _height,
                )
            }
            Shape.xy.toString() -> {

                image.setImage(
                    borderRadius = borderRadius,
                    url = urlImage,
                    averageColor = averageColor,
                    imageWidth = _width,
                    imageHeight = _height,
                )
            }
            Shape.square.toString() -> {
                val cs = ConstraintSet()
                cs.clone(viewForPadding)
                cs.setDimensionRatio(R.id.image, "1:1")
                cs.setDimensionRatio(R.id.player_wrap, "1:1")
                cs.applyTo(viewForPadding)

                image.setImage(
                    borderRadius = borderRadius,
                    url = urlImage,
                    averageColor = averageColor,
                    imageWidth = _width,
                    imageHeight = _height,
                )
            }
            Shape.backdrop.toString() -> {
                val cs = ConstraintSet()
                cs.clone(viewForPadding)
                cs.setDimensionRatio(R.id.image, "16:9")
                cs.setDimensionRatio(R.id.player_wrap, "16:9")
                cs.applyTo(viewForPadding)

                image.setImage(
                    borderRadius = borderRadius,
                    url = urlImage,
                    averageColor = averageColor,
                    imageWidth = _width,
                    imageHeight = _height,
                )
            }
            Shape.poster.toString() -> {
                val cs = ConstraintSet()
                cs.clone(viewForPadding)
                cs.setDimensionRatio(R.id.image, "6:9")
                cs.setDimensionRatio(R.id.player_wrap, "6:9")
                cs.applyTo(viewForPadding)

                image.setImage(
                    borderRadius = borderRadius,
                    url = urlImage,
                    averageColor = averageColor,
                    imageWidth = _width,
                    imageHeight = _height,
                )
            }
            else -> {
                // Any other non-blank shape string is passed as the ratio itself, e.g. "4:3"; a
                // blank shape reapplies the cloned constraints unchanged.
                val cs = ConstraintSet()
                cs.clone(viewForPadding)
                if (shape.isNotBlank()) {
                    cs.setDimensionRatio(R.id.image, shape)
                    cs.setDimensionRatio(R.id.player_wrap, shape)
                }
                cs.applyTo(viewForPadding)

                image.setImage(
                    borderRadius = borderRadius,
                    url = urlImage,
                    averageColor = averageColor,
                    imageWidth = _width,
                    imageHeight = _height,
                )
            }
        }
    }

    // Chooses among three sources: an empty URL paints a rounded average-colour background, an
    // http URL goes to loadMovieWithColor, and anything else is looked up first as a bundled asset
    // file, then as a style colour name.
    private fun ImageView.setImage(
        borderRadius: Int,
        url: String,
        averageColor: String,
        imageWidth: Int,
        imageHeight: Int,
        icon: Drawable? = null,
    ) {
        // Only the corners named in maskedCorners receive the radius; a null or empty list leaves
        // all four at 0.
        fun getRadius(cornerRadius: Int): FloatArray {
            val radius = cornerRadius.px.toFloat()

            var tl = 0f
            var tr = 0f
            var br = 0f
            var bl = 0f

            itemActionStyled?.style?.maskedCorners?.let {
                if(it.isNotEmpty()){
                    if (it.contains("topLeft")) {
                        tl = radius
                    }
                    if (it.contains("topRight")) {
                        tr = radius
                    }
                    if (it.contains("bottomLeft")) {
                        bl = radius
                    }
                    if (it.contains("bottomRight")) {
                        br = radius
                    }
                }
            }

            // GradientDrawable order: top-left, top-right, bottom-right, bottom-left
            return floatArrayOf(tl, tl, tr, tr, br, br, bl, bl)
        }
        val rad = getRadius(borderRadius)

        when {
            url.isEmpty() -> {
                if (averageColor.isEmpty()) {
                    return
                }

                val gd = ResourcesCompat.getDrawable(
                    image.resources,
                    R.drawable.image_background_color,
                    null
                ) as GradientDrawable

                gd.setColor(
                    image.context.parseCustomColor(averageColor, "#000000")
                )

                // With masked corners the per-corner array is used; otherwise the same radius goes
                // on every corner, so corners are never all zeroed when no mask is given.
                val maskedCorners = itemActionStyled?.style?.maskedCorners
                if (!maskedCorners.isNullOrEmpty()) {
                    gd.cornerRadii = rad
                } else {
                    gd.cornerRadius = borderRadius.px.toFloat()
                }
                image.background = gd
                image.visibility = View.VISIBLE
            }
            url.startsWith("http") -> {
                loadMovieWithColor(url, averageColor, imageWidth, imageHeight)
            }
            else -> {
                // The URL is used as a key into the application's assetsFiles; a file that fails
                // to decode falls back to an empty GradientDrawable.
                val application = image.context.applicationContext as? RenraLin
                val file = application?.assetsFiles?.get(url)

                if (file != null) {
                    val drawable = Drawable.createFromPath(file.path)

                    image.setImageDrawable(
                        drawable ?: GradientDrawable()
                    )
                }
                else {
                    if (url.isEmpty()) {
                        return
                    }
                    // Without a matching asset the URL is treated as a colour name from the app
                    // styles, falling back to transparent when styles or colours are missing.
                    val appStyles = image.context.getAppStyles()
                    val colors = appStyles?.colors
                    val backgroundColor = colors?.getColor(url) ?: Color.TRANSPARENT
                    setBackgroundColor(backgroundColor)
                }
            }
        }
    }

    // The spinner is hidden on every bind; the play button appears only for a video whose controls
    // are not hidden, and a player is prepared immediately for any non-empty video URL.
    private fun setVideo() {

        playerProgress?.gone()

        val video = item?.video

        playBtn.show((isHiddenControls != true) && !video.isNullOrEmpty())

        if (!video.isNullOrEmpty()) {
            val holder = this

            initPlayer(video)
            // Other players are stopped first, and clickPlay runs 400 ms later on the main looper.
            playBtn.setOnClickListener {

                stopAllPlayers()
                Handler(Looper.getMainLooper()).postDelayed({
                    holder.clickPlay()
                }, 400)
            }

            // The stop flag is read when the delayed runnable fires, not when it is posted, so a
            // pause during those 400 ms still prevents playback.
            if (item?.autoplay == true) {
                Handler(Looper.getMainLooper()).postDelayed({
                    if (isNeedStopAutoplay) {
                        // Не запускать автовоспроизведение, если оно было остановлено
                        return@postDelayed
                    }
                    holder.clickPlay()
                }, 400)
            }
        }
    }

    // Recoloured items are tinted with the style colour named by the font colour, or black when
    // the app has no style colours; other items get tintRes(0).
    private fun setMediaColor() {

        val isRecolored = item?.isRecolored ?: false
        if (isRecolored) {
            val colors = appStyle?.colors
            var color = Color.BLACK

            if (colors != null) {
                colors.let {
                    val fontColor = item?.style?.font?.color ?: ""
                    color = colors.getColor(fontColor)
                }
            }
            image.tintRes(color)
        }
        else {
            image.tintRes(0)
        }
    }

    // Sound is turned on only when the app-wide sound flag is set, the item has a video, the
    // context is MainActivity and audio focus is granted.
    override fun gain() {
        val layout = playerWrap
        val context = layout.context

        val app = context.applicationContext as? RenraLin
        if (app?.soundOn == true) {
            val video = item?.video
            if (!video.isNullOrEmpty()) {
                val activity = context as? MainActivity
                if (activity?.requestAudioFocus() == true) {
                    playerView?.setValumeOn()
                }
            }
        }
    }

    // Focus is abandoned only when the context is MainActivity, but the player is muted in every
    // case.
    override fun loss() {
        val layout = playerWrap
        val context = layout.context

        val activity = context as? MainActivity
        activity?.abandonAudioFocusRequest()
        playerView?.setValumeOff()
    }

    // These three overrides do nothing in this holder.
    override fun seekTo(seek: Long, isPlay: Boolean) {}
    override fun pauseVideo() {}
    override fun onAutoplay() {}
}
