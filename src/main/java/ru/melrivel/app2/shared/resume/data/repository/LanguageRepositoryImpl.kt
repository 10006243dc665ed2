/*
 * Serves the language list and the language-level list, each fetched once from the API as its
 * first 100 entries and then held in memory. The language list is read and filled under a lock on
 * the repository. Cached hand-outs copy only the list, not its elements. So clearing languageLevel
 * changes the same Language objects that earlier callers received.
 */
package ru.melrivel.app2.shared.resume.data.repository

import app.language.Language
import app.network.api.ApiV4Service
import converters.getLanguageLevel
import io.reactivex.Single
import resume.LanguageRepository
import ru.melrivel.app2.components.models.language.LanguageLevel
import ru.melrivel.app2.components.network.apimodel.v4.language.ApiV4RequestLanguage
import ru.melrivel.app2.components.network.service.requestAsSingle

class LanguageRepositoryImpl(
    private val api: ApiV4Service
) : LanguageRepository {

    private val languages: ArrayList<Language> = ArrayList()
    private val languageLevels: ArrayList<LanguageLevel> = ArrayList()

    override fun getLanguageSource(): Single<List<Language>> {
        val localList = synchronized(this) { languages.toList() }
        if (localList.isNotEmpty()) {
            // Cached languages are handed out without a selected level
            val observable = Single.just(localList.toList())
                .doOnSuccess { list ->
                    list.forEach { language ->
                        language.languageLevel = null
                    }
                }
            return observable
        }

        // An empty cache triggers a request, so a failed request leaves it empty and the next call
        // tries again.
        val payload = ApiV4RequestLanguage(limit = 100, offset = 0)
        val observable = api.requestAsSingle(payload, ApiV4Service::getLanguages)
            .map { baseResponse ->
                baseResponse.languages.mapNotNull { apiLanguage ->
                    apiLanguage.name?.let {
                        // Entries with a null name are skipped.
                        Language(apiLanguage.id, it, false, null)
                    }
                }
            }
            .doOnSuccess { list ->
                synchronized(this) {
                    // Two calls that both miss the cache can each get here; only the first fills it.
                    if (languages.isEmpty()) languages.addAll(list)
                }
            }
        return observable
    }

    override fun getLanguageLevels(): Single<List<LanguageLevel>> {
        // Read without the lock that guards filling, and an empty list means nothing is stored
        // yet.
        val localList = languageLevels
        if (localList.isEmpty()) {
            val payload = ApiV4RequestLanguage(limit = 100, offset = 0)
            // Levels that getLanguageLevel turns into null are dropped.
            return api.requestAsSingle(payload, ApiV4Service::getLanguageLevels)
                .map { baseResponse ->
                    baseResponse.languageLevels.mapNotNull { apiLanguageLevel ->
                        apiLanguageLevel.getLanguageLevel()
                    }
                }
                .doOnSuccess { list ->
                    synchronized(this) {
                        if (languageLevels.isEmpty()) languageLevels.addAll(list)
                    }
                }
        } else {
            // Returns the stored ArrayList itself rather than a copy.
            return Single.just(localList)
        }
    }
}
