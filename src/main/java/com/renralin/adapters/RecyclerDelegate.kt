/*
 * Relays playback, audio-focus and list-editing commands from a RecyclerView to its row holders
 * when its adapter is a BaseUniversalAdapter. Each command gets the holder for an adapter position
 * through getBrowseHolderByPosition, then picks the inner holder that matches the holder's
 * TrendingType. Only the MEDIA_142 and CONTAINER_141 types and their shadow variants handle video;
 * other types are ignored. Bulk methods walk positions 0 until a count supplied by the caller,
 * while the edit methods pass the call to the row's baseFlexHolder when it implements the matching
 * interface. A null view, an adapter of another kind or a null holder turns a call into a no-op,
 * and removeItems then returns 0.
 */
package com.renralin.adapters

import androidx.recyclerview.widget.RecyclerView
import com.renralin.enums.TrendingType
import com.renralin.model.Type
import com.renralin.mvvm.main.base.SoundListener
import com.renralin.mvvm.main.custom.Insertable
import com.renralin.mvvm.main.custom.Removable
import com.renralin.mvvm.main.custom.ReturnableState
import com.renralin.adapters.items.Blinkable

/**
 * Keeps no state, so every call reads the adapter and its holders afresh.
 */
class RecyclerDelegate {

    /**
     * The scroll-end notice goes only to javaHolder, and the holder's type is not checked.
     */
    fun scrollEnded(rv: RecyclerView?, position: Int){
        rv?:return
        (rv.adapter as? BaseUniversalAdapter)?.apply {
            getBrowseHolderByPosition(rv, position)?.apply {
                javaHolder?.scrollEnded()
            }
        }
    }

    /**
     * Pauses and hides the player in every row in 0 until _count except position. For example,
     * position 2 with _count 4 touches rows 0, 1 and 3.
     */
    fun pauseVideoWithoutCurrent(rv: RecyclerView,position: Int,_count :Int){
        for(i in 0 until _count){
            if (position != i)
            (rv.adapter as? BaseUniversalAdapter)?.apply{
                val holder = getBrowseHolderByPosition(rv, i)

                holder?.apply {
                    when(type){
                        TrendingType.MEDIA_142 -> {media142Holder.pauseVideo(); media142Holder.hidePlayer()}
                        TrendingType.MEDIA_142_WITH_SHADOW -> {mediaWithShadow142Holder.pauseVideo(); mediaWithShadow142Holder.hidePlayer()}
                        TrendingType.CONTAINER_141 -> {container141Holder.pauseVideo(); container141Holder.hidePlayer()}
                        TrendingType.CONTAINER_141_WITH_SHADOW -> {containerWithShadow141Holder.pauseVideo(); containerWithShadow141Holder.hidePlayer()}
                        else -> Unit
                    }
                }
            }
        }
    }

    /**
     * Works like pauseVideoWithoutCurrent without the exclusion. A _count of zero or less runs no
     * iteration.
     */
    fun pauseVideo(rv: RecyclerView,_count :Int){
        for(i in 0 until _count)
            (rv.adapter as? BaseUniversalAdapter)?.apply{
                val holder = getBrowseHolderByPosition(rv, i)

                holder?.apply {
                    when(type){
                        TrendingType.MEDIA_142 -> {media142Holder.pauseVideo(); media142Holder.hidePlayer()}
                        TrendingType.MEDIA_142_WITH_SHADOW -> {mediaWithShadow142Holder.pauseVideo(); mediaWithShadow142Holder.hidePlayer()}
                        TrendingType.CONTAINER_141 -> {container141Holder.pauseVideo(); container141Holder.hidePlayer()}
                        TrendingType.CONTAINER_141_WITH_SHADOW -> {containerWithShadow141Holder.pauseVideo(); containerWithShadow141Holder.hidePlayer()}
                        else -> Unit
                    }
                }
            }
    }

    /**
     * Calls release on each video holder in 0 until _count. Unlike pauseVideo, it does not call
     * hidePlayer.
     */
    fun releaseVideo(rv: RecyclerView,_count :Int){
        for(i in 0 until _count)
            (rv.adapter as? BaseUniversalAdapter)?.apply{
                val holder = getBrowseHolderByPosition(rv, i)

                holder?.apply {
                    when(type){
                        TrendingType.MEDIA_142 -> media142Holder.release()
                        TrendingType.MEDIA_142_WITH_SHADOW -> mediaWithShadow142Holder.release()
                        TrendingType.CONTAINER_141 -> container141Holder.release()
                        TrendingType.CONTAINER_141_WITH_SHADOW -> containerWithShadow141Holder.release()
                        else -> Unit
                    }
                }
            }
    }

    /**
     * A negative position returns early; otherwise only the one row at position is marked.
     */
    fun setSeenTrailer(rv: RecyclerView,position: Int){
        if(position<0){
            return
        }
        (rv.adapter as? BaseUniversalAdapter)?.apply {
            getBrowseHolderByPosition(rv, position)?.apply {
                when(type){
                    TrendingType.MEDIA_142 -> media142Holder.setSeenTrailer()
                    TrendingType.MEDIA_142_WITH_SHADOW -> mediaWithShadow142Holder.setSeenTrailer()
                    TrendingType.CONTAINER_141 -> container141Holder.setSeenTrailer()
                    TrendingType.CONTAINER_141_WITH_SHADOW -> containerWithShadow141Holder.setSeenTrailer()
                    else -> Unit
                }
            }
        }
    }

    /**
     * Passes seek and isPlay to a single row's player. A position of -1 or lower skips the call.
     */
    fun seekTo(rv: RecyclerView,position: Int,seek: Long,isPlay: Boolean){
        if(position>-1)
            (rv.adapter as? BaseUniversalAdapter)?.apply{
                val holder = getBrowseHolderByPosition(rv, position)

                holder?.apply {
                    when(type){
                        TrendingType.MEDIA_142 -> media142Holder.seekTo(seek,isPlay)
                        TrendingType.MEDIA_142_WITH_SHADOW -> mediaWithShadow142Holder.seekTo(seek,isPlay)
                        TrendingType.CONTAINER_141 -> container141Holder.seekTo(seek,isPlay)
                        TrendingType.CONTAINER_141_WITH_SHADOW -> containerWithShadow141Holder.seekTo(seek,isPlay)
                        else -> Unit
                    }
                }
            }
    }

    /**
     * The safe cast skips holders that are not SoundListener, so gain reaches only rows in 0 until
     * count that implement it.
     */
    fun gain(rv: RecyclerView?,count: Int){
        rv ?: return

        for(i in 0 until count)
            (rv.adapter as? BaseUniversalAdapter)?.apply{
                val holder = getBrowseHolderByPosition(rv, i)

                holder?.apply {
                    when(type){
                        TrendingType.MEDIA_142 -> (media142Holder as? SoundListener)?.gain()
                        TrendingType.MEDIA_142_WITH_SHADOW -> (mediaWithShadow142Holder as? SoundListener)?.gain()
                        TrendingType.CONTAINER_141 -> (container141Holder as? SoundListener)?.gain()
                        TrendingType.CONTAINER_141_WITH_SHADOW -> (containerWithShadow141Holder as? SoundListener)?.gain()
                        else -> Unit
                    }
                }
            }
    }

    /**
     * Mirrors gain, with the same range and the same SoundListener filter, and calls loss instead.
     */
    fun loss(rv: RecyclerView?,count: Int){
        rv ?: return

        for(i in 0 until count)
            (rv.adapter as? BaseUniversalAdapter)?.apply{
                val holder = getBrowseHolderByPosition(rv, i)

                holder?.apply {
                    when(type){
                        TrendingType.MEDIA_142 -> (media142Holder as? SoundListener)?.loss()
                        TrendingType.MEDIA_142_WITH_SHADOW -> (mediaWithShadow142Holder as? SoundListener)?.loss()
                        TrendingType.CONTAINER_141 -> (container141Holder as? SoundListener)?.loss()
                        TrendingType.CONTAINER_141_WITH_SHADOW -> (containerWithShadow141Holder as? SoundListener)?.loss()
                        else -> Unit
                    }
                }
            }
    }

    /**
     * Acts only on the holder at adapter position 0. It returns the count that its Removable
     * baseFlexHolder reports, or 0 when any link in the chain is null or not Removable.
     */
    fun removeItems(rv: RecyclerView?, groupId: String): Int {
        rv?:return 0

        val baseUniversalAdapter = rv.adapter as? BaseUniversalAdapter
        val browseHolder = baseUniversalAdapter?.getBrowseHolderByPosition(rv,0)

        val baseFlexHolder = browseHolder?.baseFlexHolder

        return (baseFlexHolder as? Removable)?.removeItems(groupId)?: 0
    }

    /**
     * Like removeItems, this targets position 0 only and does nothing unless that baseFlexHolder
     * is Blinkable.
     */
    fun blinkItems(rv: RecyclerView?, groupId: String){
        rv?:return

        val baseUniversalAdapter = rv.adapter as? BaseUniversalAdapter
        val browseHolder = baseUniversalAdapter?.getBrowseHolderByPosition(rv,0)

        val baseFlexHolder = browseHolder?.baseFlexHolder

        (baseFlexHolder as? Blinkable)?.blink(groupId)
    }

    // deep has the form "<adapter position>-<item deep>"
    fun insertAfterDeep(rv: RecyclerView?, deep: String, data: List<Type>, removedHeight: Int, addedHeight: Int){
        rv?:return

        val deeps = deep.split("-")
        // toInt throws NumberFormatException when the part before the first dash is not a number,
        // as in "x-3" or an empty deep. returnState uses toIntOrNull for the same parse.
        val index = deeps[0].toInt()

        // "4" with no dash gives index 4 and an empty item deep. "4-2-1" gives "2", and the part
        // after the second dash is dropped.
        val itemDeep = deeps.getOrNull(1) ?: ""

        val baseUniversalAdapter = rv.adapter as? BaseUniversalAdapter
        val browseHolder = baseUniversalAdapter?.getBrowseHolderByPosition(rv,index)

        // removedHeight and addedHeight are passed through unchanged; what they mean is up to the
        // Insertable holder.
        val baseFlexHolder = browseHolder?.baseFlexHolder

        (baseFlexHolder as? Insertable)?.insertAfterDeep(itemDeep, data, removedHeight, addedHeight)
    }

    fun returnState(rv: RecyclerView?, deep: String){
        rv?:return

        // A blank deep would split into [""], so it is rejected before parsing.
        if(deep.isBlank()){
            return
        }

        val deeps = deep.split("-")
        val index = deeps[0].toIntOrNull()
        // A prefix that is not numeric, such as "a-1", ends the call quietly instead of throwing.
        index?:return

        // The item deep is parsed as in insertAfterDeep: it is empty without a dash, and the part
        // after the second dash is ignored.
        val itemDeep = deeps.getOrNull(1) ?: ""

        val baseUniversalAdapter = rv.adapter as? BaseUniversalAdapter
        val browseHolder = baseUniversalAdapter?.getBrowseHolderByPosition(rv,index)

        val baseFlexHolder = browseHolder?.baseFlexHolder

        (baseFlexHolder as? ReturnableState)?.returnState(itemDeep)
    }
}
