/*
 * Asks the movie repository to start a checkout transaction for a PostTicket and awaits the
 * resulting CheckoutTransaction as a Result.
 */
package com.renralin.usecases

import com.renralin.extentions.Result
import com.renralin.extentions.awaitResult
import com.renralin.model.CheckoutTransaction
import com.renralin.model.PostTicket
import com.renralin.repositories.MovieRepo

import javax.inject.Inject

class StartTransactionUseCase @Inject constructor(val movieRepo: MovieRepo)
    : AsyncUseCaseWithoutCorotuines<StartTransactionUseCase.Params?, Result<CheckoutTransaction>?>() {

    inner class Params(val postTicket: PostTicket)

    /**
     * When params is null, startTransaction is never called and the use case returns null instead
     * of a Result.
     */
    override suspend fun execute(params: Params?) =
        params?.postTicket?.let { movieRepo.startTransaction(it).awaitResult() }

}
