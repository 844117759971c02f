/*
 * Updates account contacts: execute takes the ContactsCredentials wrapped in Params, passes them
 * to the account repository and awaits the call as a Result<Void>.
 */
package com.renralin.usecases

import com.renralin.extentions.Result
import com.renralin.extentions.awaitResult
import com.renralin.model.ContactsCredentials
import com.renralin.repositories.AccountRepo
import javax.inject.Inject

class UpdateContactsUseCase @Inject constructor(
    val accountRepo: AccountRepo
) :
    AsyncUseCaseWithoutCorotuines<UpdateContactsUseCase.Params, Result<Void>?>() {

    inner class Params(val contactsCredentials: ContactsCredentials)

    /**
     * Returns null, with no repository call, when params is null.
     */
    override suspend fun execute(params: UpdateContactsUseCase.Params?): Result<Void>? =
        params?.let {
            params.contactsCredentials?.let {
                accountRepo.updateContacts(it).awaitResult()
            }
        }
}
