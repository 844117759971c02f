/*
 * Fetches a list of TrendingItem entries from SuperRepo's tab call for a percent-encoded URL,
 * which is decoded as UTF-8 first.
 */
package com.renralin.usecases

import com.renralin.extentions.Result
import com.renralin.extentions.awaitResult
import com.renralin.model.TrendingItem
import com.renralin.repositories.SuperRepo
import java.net.URLDecoder
import javax.inject.Inject

class GetDataForTabsUseCase @Inject constructor(
    private val superRepo: SuperRepo
) : AsyncUseCaseWithoutCorotuines<GetDataForTabsUseCase.Params, Result<List<TrendingItem>>>() {


    override suspend fun execute(param: Params?): Result<List<TrendingItem>>? {
        // A null Params or a null url returns null without touching the repository.
        return param?.url?.let {
            var unescapedUrl = URLDecoder.decode(it, "utf-8")
            superRepo.getDataForTabs(unescapedUrl).awaitResult()
        }
    }

    inner class Params(
        val url: String? = null
    )
}
