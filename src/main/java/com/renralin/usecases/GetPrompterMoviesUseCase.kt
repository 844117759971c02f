/*
 * Fetches the prompter movie list for the given string from PrompterRepo and returns the result of
 * awaitResult. A null argument returns null and makes no repository call.
 */
package com.renralin.usecases

import com.renralin.extentions.Result
import com.renralin.extentions.awaitResult
import com.renralin.model.PrompterMovie
import com.renralin.repositories.PrompterRepo

import javax.inject.Inject

class GetPrompterMoviesUseCase @Inject constructor(
    private val prompterRepo: PrompterRepo
) : AsyncUseCaseWithoutCorotuines<String?, Result<List<PrompterMovie>>?>() {

    override suspend fun execute(params: String?): Result<List<PrompterMovie>>? {
        return params?.let {
            prompterRepo.getMovies(it).awaitResult()
        }
    }
}
