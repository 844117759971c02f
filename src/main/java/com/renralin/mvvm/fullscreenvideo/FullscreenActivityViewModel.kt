/*
 * Holds the fullscreen player's state, which FullscreenVideoActivity fills from its launch intent
 * and reads back into its result, and reports a watched trailer through PureHelper on the main
 * dispatcher.
 */
package com.renralin.mvvm.fullscreenvideo

import androidx.lifecycle.viewModelScope
import com.renralin.helpers.PureHelper
import com.renralin.mvvm.main.base.BaseViewModal
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FullscreenActivityViewModel  @Inject constructor(
    private val pureHelper: PureHelper
) : BaseViewModal() {
    var isPlay = false
    var isSeek = false
    var isEnded = false
    var position = -1
    var id: Long? = null
    var title: String? = null
    var url: String? = null
    var isSeenTrailer = false

    fun seenTrailer() = viewModelScope.launch(Dispatchers.Main) {
        // Reporting needs a non-null id and a non-empty title; a null or empty title sends
        // nothing.
        id?.let {
            title?.let { title ->
                if (title.isNotEmpty()) {
                    pureHelper.watchTrailer(title)
                }
            }
        }
    }
}
