/*
 * Deletes a transaction by its string id through MovieRepo and returns the awaited Result. When
 * params is null, no repository call is made and null is returned.
 */
package com.renralin.usecases

import com.renralin.extentions.Result
import com.renralin.extentions.awaitResult
import com.renralin.repositories.MovieRepo

import javax.inject.Inject

class DeleteTransactionUseCase @Inject constructor(
    val movieRepo: MovieRepo
) : AsyncUseCaseWithoutCorotuines<DeleteTransactionUseCase.Params, Result<Void>>() {

    override suspend fun execute(params: Params?): Result<Void>? {
        return params?.let {
            it.transactionId?.let {  transactionId ->
                movieRepo.deleteTransaction(transactionId).awaitResult()
            }
        }
    }

    inner class Params(val transactionId: String)
}
