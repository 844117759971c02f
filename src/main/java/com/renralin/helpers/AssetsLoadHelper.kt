/*
 * Downloads a list of assets into Glide's disk cache, records each downloaded file in
 * app.assetsFiles under the asset's id, and reports progress through two callbacks. update sizes
 * the shared counter from the list and then starts loadAssets. Each asset advances the counter
 * once: from onLoadFailed, from onResourceReady, or directly when its url does not start with
 * "http". The counter fields are shared with Glide's callback threads, so the methods that touch
 * them are synchronized. A null or empty list reports 100 and completion at once, without
 * downloading anything.
 */
package com.renralin.helpers

import android.util.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.FutureTarget
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.renralin.RenraLin
import com.renralin.model.Asset
import com.renralin.model.Assets
import java.io.File
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AssetsLoadHelper(
    val app: RenraLin,
    val version: Int
) {

    /**
     * Number of assets processed so far, counted whether they succeeded, failed or were skipped.
     */
    var assetsCount = 0
    var maxAssetsCount = 0
    /**
     * Cleared by resetCounter and set true when a download's future throws ExecutionException.
     */
    var isAssetsCompleted: Boolean = false

    fun update(
        assets: Assets? = null,
        assetsPercentLoaded: (Float) -> Unit = {},
        assetsLoaded: () -> Unit = {},
    ) {
        val size = assets?.assets?.size ?: 0
        // Must run before any load starts, so that callbacks arriving later compare against the
        // new total rather than a stale one.
        resetCounter(size)

        if (assets != null && assets.assets.isNotEmpty()) {
            loadAssets(
                assets.assets,
                assetsPercentLoaded = assetsPercentLoaded,
                assetsLoaded = assetsLoaded,
            )
        } else {
            // Nothing will ever call incrementAssetsCounter in this case, so completion is
            // signalled here or the caller would wait forever.
            Log.e("Resources", "Assets is empty")
            assetsPercentLoaded.invoke(100f)
            assetsLoaded.invoke()
        }
    }

    @Synchronized
    fun incrementAssetsCounter(
        assetsLoaded: () -> Unit = {},
        assetsPercentLoaded: (Float) -> Unit = {},
    ) {
        assetsCount += 1

        // Progress is a percentage of the total, e.g. 3 of 4 assets gives 100 / 4 * 3 = 75. With
        // maxAssetsCount 0 the float division gives infinity, which the clamp below turns into
        // 100.
        val progress = 100f / maxAssetsCount * assetsCount

        assetsPercentLoaded.invoke(
            if (progress > 100) 100f else progress
        )

        // Reaching the total sends a final 100 and then assetsLoaded, both on whatever thread made
        // the last call.
        if (assetsCount >= maxAssetsCount) {
            assetsPercentLoaded.invoke(100f)
            assetsLoaded.invoke()
        }
    }

    @Synchronized
    fun resetCounter(maxACount: Int) {
        // Also clears isAssetsCompleted, so each update starts from an incomplete state.
        maxAssetsCount = maxACount
        assetsCount = 0
        isAssetsCompleted = false
    }

    private fun loadAssets(
        assets: List<Asset>,
        assetsPercentLoaded: (Float) -> Unit = {},
        assetsLoaded: () -> Unit = {},
    ) {
        Log.e("Resources", "All size - ${assets.size}, started...")

        assets.forEach { asset ->
            val url: String = asset.url ?: ""
            if (url.startsWith("http")) {
                // downloadOnly with DiskCacheStrategy.DATA keeps the original bytes in the disk
                // cache and hands back the cached File, not a decoded image.
                val future: FutureTarget<File> =
                    Glide.with(app).downloadOnly()
                        .diskCacheStrategy(
                            DiskCacheStrategy.DATA
                        ).load(url)
                        .listener(object : RequestListener<File> {

                            override fun onLoadFailed(
                                e: GlideException?, model: Any?,
                                target: Target<File>, isFirstResource: Boolean
                            ): Boolean {
                                incrementAssetsCounter(
                                    assetsLoaded = assetsLoaded,
                                    assetsPercentLoaded = assetsPercentLoaded,
                                )
                                Log.e("Resources", "$assetsCount FAIL")
                                // Returning false lets Glide continue its normal failure handling,
                                // which also makes the future throw.
                                return false
                            }

                            override fun onResourceReady(
                                resource: File?, model: Any?, target: Target<File>,
                                dataSource: DataSource, isFirstResource: Boolean
                            ): Boolean {
                                // A null file is not recorded, but the asset still counts toward
                                // completion.
                                resource?.apply {
                                    Log.e("Resources", "$name READY")
                                    Log.i("RenraLin", "onResourceReady")
                                    // Assets sharing an id overwrite each other's entry, and the
                                    // last download to finish wins.
                                    app.assetsFiles[asset.id] = this
                                }
                                incrementAssetsCounter(
                                    assetsLoaded = assetsLoaded,
                                    assetsPercentLoaded = assetsPercentLoaded
                                )
                                Log.e("Resources", "$assetsCount")

                                return false
                            }
                        }).submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)

                // Waits for the download in the background; a failed asset is already counted by
                // the listener's onLoadFailed, so it is not counted again here
                GlobalScope.launch(Dispatchers.IO) {
                    try {
                        // Blocks only this IO coroutine until the download finishes; the result is
                        // ignored because the listener has already handled it.
                        future.get()
                    } catch (e: ExecutionException) {
                        Log.e("Glide", "$e")
                        isAssetsCompleted = true
                    }
                }
            } else {
                incrementAssetsCounter(
                    assetsLoaded = assetsLoaded,
                    assetsPercentLoaded = assetsPercentLoaded
                )
            }
        }
    }

    /**
     * True when the given version differs from the one this helper was constructed with.
     */
    private fun checkVersion(newVersion: Int): Boolean {
        return version != newVersion
    }
}
