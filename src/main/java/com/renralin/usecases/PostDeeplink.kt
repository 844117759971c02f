/*
 * Sends a deeplink string through AboutRepo and returns the awaited Result holding a Link, or null
 * when no link is given.
 */
package com.renralin.usecases

import android.util.Log
import com.renralin.extentions.Result
import com.renralin.extentions.awaitResult
import com.renralin.model.Link
import com.renralin.repositories.AboutRepo
import javax.inject.Inject

class PostDeeplink @Inject constructor(
    private val aboutRepo: AboutRepo
) : AsyncUseCaseWithoutCorotuines<PostDeeplink.Params, Result<Link>>() {
    inner class Params(val link: String? = null)

    override suspend fun execute(params: Params?): Result<Link>? {
         /**
          * Logging happens before the null check, so a missing params or link is logged as the
          * text "null" before execute returns null.
          */
         Log.i("PostDeeplink", "${params?.link}")
        val link = params?.link ?: return null
        return aboutRepo.postDeeplink(link).awaitResult()
    }

}
