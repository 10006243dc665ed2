package usecase

import app.text2.AsyncTextSource

/**
 * Imports a resume from a link the user typed; the result is the new resume's id, or null when the
 * import produced none.
 */
class ImportFromTextUseCase(private val repository: AsyncTextSource) {

    suspend fun importText(link: String): Int? = repository.requestText(link) as Int?
}
