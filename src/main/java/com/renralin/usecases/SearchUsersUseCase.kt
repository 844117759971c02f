/*
 * Suspends while the user repository searches for users matching a query, optionally tied to a
 * ticket id. It turns the repository's call into a Result with awaitResult.
 */
package com.renralin.usecases

import com.renralin.extentions.Result
import com.renralin.extentions.awaitResult
import com.renralin.model.PrompterUser
import com.renralin.repositories.UserRepo

import javax.inject.Inject

class SearchUsersUseCase @Inject constructor(private val userRepo: UserRepo)
    : AsyncUseCaseWithoutCorotuines<SearchUsersUseCase.Params?, Result<List<PrompterUser>>?>() {

    /**
     * ticketId defaults to null, so Params(query) sends a null ticket id to the search.
     */
    inner class Params(val query: String, val ticketId: String? = null)

    /**
     * When params is null, the repository is not called and null is returned instead of a Result.
     */
    override suspend fun execute(params: Params?) = params?.query?.let {
        userRepo.searchUsers(
            params.query,
            params.ticketId
        ).awaitResult()
    }
}
