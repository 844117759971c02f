package com.renralin.extentions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestOptions
import jp.wasabeef.glide.transformations.BlurTransformation
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Loads an image, showing its average colour until it arrives; a size above 0 fixes the size
 * that is decoded.
 */
fun ImageView.loadMovieWithColor(url: String, averageColor: String?, imageWidth: Int = 0, imageHeight: Int = 0) {
    val placeholder = ColorDrawable(context.parseCustomColor(averageColor ?: "#cccccc", "#cccccc"))
    Glide.with(this).load(url).placeholder(placeholder).error(placeholder)
        .let { if (imageWidth > 0 && imageHeight > 0) it.override(imageWidth, imageHeight) else it }
        .into(this)
}

fun ImageView.load(url: String?) {
    Glide.with(this).load(url).into(this)
}

fun ImageView.loadMovie(url: String?) = load(url)

fun ImageView.loadUserCircle(url: String?) {
    Glide.with(this).load(url).circleCrop().into(this)
}

/**
 * Fades the image in, then runs onLoaded; a failed load runs nothing.
 */
fun ImageView.loadFadeAnimation(url: String, onLoaded: () -> Unit) {
    Glide.with(this).load(url).transition(DrawableTransitionOptions.withCrossFade())
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean) = false

            override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                onLoaded()
                return false
            }
        }).into(this)
}

/** Tints the image with a colour; 0 takes the tint off. */
fun ImageView.tintRes(color: Int) {
    if (color == 0) clearColorFilter() else setColorFilter(color, android.graphics.PorterDuff.Mode.SRC_IN)
}

/** Tints the image with a colour resource. */
fun ImageView.setTint(@ColorRes color: Int) = tintRes(ContextCompat.getColor(context, color))

fun ImageView.centerCropScaleType() {
    scaleType = ImageView.ScaleType.CENTER_CROP
}

fun ImageView.fitxyScaleType() {
    scaleType = ImageView.ScaleType.FIT_XY
}

/**
 * Loads the image as a drawable and hands it to onLoaded (off the main thread is allowed); a
 * failed load hands nothing.
 */
fun ImageView.loadFile(url: String, onLoaded: (Drawable) -> Unit) {
    Glide.with(this).load(url).into(object : com.bumptech.glide.request.target.CustomTarget<Drawable>() {
        override fun onResourceReady(resource: Drawable, transition: com.bumptech.glide.request.transition.Transition<in Drawable>?) {
            onLoaded(resource)
        }

        override fun onLoadCleared(placeholder: Drawable?) {}
    })
}

/**
 * Loads the image blurred, showing its average colour until it arrives.
 */
fun ImageView.loadBlurWithAverageColor(url: String, averageColor: String?) {
    val placeholder = ColorDrawable(context.parseCustomColor(averageColor.takeUnless { it.isNullOrEmpty() } ?: "#cccccc", "#cccccc"))
    Glide.with(this).load(url).placeholder(placeholder).error(placeholder)
        .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(jp.wasabeef.glide.transformations.BlurTransformation(25, 3)))
        .into(this)
}

/** A user's avatar: no cross-fade, which a CircleImageView can't draw. */
fun ImageView.loadUser(url: String?) {
    Glide.with(this).load(url).dontAnimate().into(this)
}

fun ImageView.loadUser(bitmap: Bitmap?) {
    Glide.with(this).load(bitmap).dontAnimate().into(this)
}

/** Plays an animated GIF resource; onLoaded runs once it shows. */
fun ImageView.loadGif(context: Context, @DrawableRes gif: Int, onLoaded: () -> Unit) {
    Glide.with(context).asGif().load(gif)
        .listener(object : RequestListener<GifDrawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<GifDrawable>?, isFirstResource: Boolean) = false

            override fun onResourceReady(resource: GifDrawable?, model: Any?, target: Target<GifDrawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                onLoaded()
                return false
            }
        }).into(this)
}

/** Loads the image, then runs onSuccess; a failed load runs nothing. */
fun ImageView.loadSuccess(url: String?, onSuccess: () -> Unit) {
    Glide.with(this).load(url)
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean) = false

            override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                onSuccess()
                return false
            }
        }).into(this)
}

/** The image blurred, as a backdrop. */
fun ImageView.loadBlur(url: String?) {
    Glide.with(this).load(url).apply(RequestOptions.bitmapTransform(BlurTransformation(25, 3))).into(this)
}

/**
 * Loads a backdrop, showing its average colour until it arrives, cross-faded when fade is true;
 * onLoaded runs once it shows.
 */
fun ImageView.loadMovieBackdropWithColor(url: String, fade: Boolean, onLoaded: () -> Unit, averageColor: String?) {
    val placeholder = ColorDrawable(context.parseCustomColor(averageColor ?: "#cccccc", "#cccccc"))
    Glide.with(this).load(url).placeholder(placeholder).error(placeholder)
        .let { if (fade) it.transition(DrawableTransitionOptions.withCrossFade()) else it }
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean) = false

            override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                onLoaded()
                return false
            }
        }).into(this)
}
