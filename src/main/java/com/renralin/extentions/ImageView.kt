package com.renralin.extentions

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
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
