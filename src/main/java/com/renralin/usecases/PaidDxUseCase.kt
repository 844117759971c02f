/*
 * Reports a paid receipt id to TicketsRepo and returns the awaited DxResult, or null when params
 * is null.
 */
package com.renralin.usecases

import com.renralin.extentions.Result
import com.renralin.extentions.awaitResult
import com.renralin.model.DxResult
import com.renralin.repositories.TicketsRepo
import javax.inject.Inject

class PaidDxUseCase @Inject constructor(val ticketsRepo: TicketsRepo) : AsyncUseCaseWithoutCorotuines<PaidDxUseCase.Params?, Result<DxResult>?>() {
    inner class Params(val receiptId: String)

    override suspend fun execute(params: Params?): Result<DxResult>? {
        /**
         * receiptId is non-null, so only a null params skips the call here.
         */
        return params?.receiptId?.let {
            ticketsRepo.paidDx(it).awaitResult()
        }

    }
}
