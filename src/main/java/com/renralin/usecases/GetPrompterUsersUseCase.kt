/*
 * Fetches the prompter user list for the given string from PrompterRepo and returns the result of
 * awaitResult. A null argument returns null and makes no repository call.
 */
package com.renralin.usecases

import com.renralin.extentions.Result
import com.renralin.extentions.awaitResult
import com.renralin.model.PrompterUser
import com.renralin.repositories.PrompterRepo

import javax.inject.Inject

class GetPrompterUsersUseCase @Inject constructor(
    private val prompterRepo: PrompterRepo
) : AsyncUseCaseWithoutCorotuines<String?, Result<List<PrompterUser>>?>() {

    override suspend fun execute(params: String?): Result<List<PrompterUser>>? {
        return params?.let {
            prompterRepo.getUsers(it).awaitResult()
        }
    }
}
