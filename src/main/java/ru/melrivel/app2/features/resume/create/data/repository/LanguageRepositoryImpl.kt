/*
 * Serves the language and language-level lists for resume creation, fetching each once through
 * ApiV4CloudService and then keeping it in memory. Both loaders work the same way: when the cache
 * is empty they send the request, map each API item to a domain model, drop items that map to
 * null, and store the result. Later calls are answered from the cache without a network call.
 */
package ru.melrivel.app2.features.resume.create.data.repository

import ru.melrivel.app2.shared.mapper.language.toDataModel
import ru.melrivel.app2.components.network.service.ApiV4CloudService
import io.reactivex.Single
import ru.melrivel.app2.features.resume.create.domain.repository.LanguageRepository
import ru.melrivel.app2.components.models.language.LanguageLevel
import ru.melrivel.app2.components.network.apimodel.v4.language.ApiV4RequestLanguage
import ru.melrivel.app2.components.network.service.requestSingle
import ru.melrivel.app2.components.models.language.Language

internal class LanguageRepositoryImpl(
    private val api: ApiV4CloudService,
) : LanguageRepository {

    /**
     * Filled only on the first successful load, and only while it is still empty, so two loads
     * racing on an empty cache do not add duplicate entries.
     */
    private val cachedLanguages = mutableListOf<Language>()
    private val cachedLanguageLevels = mutableListOf<LanguageLevel>()

    /**
     * A failed request stores nothing, so the next call tries the network again.
     */
    override fun loadLanguage(): Single<List<Language>> {
        return when {
            cachedLanguages.isNotEmpty() -> synchronized(this) { cachedLanguages.toList() }
                .let { Single.just(it) }
                // Cached items are shared, so drop any level picked before
                .doOnSuccess { list -> list.forEach { it.languageLevel = null } }
            else -> ApiV4RequestLanguage(100, 0)
                .let { api.requestSingle(it, ApiV4CloudService::getLanguages) }
                .map { it.languages.mapNotNull { it.toDataModel() } }
                .doOnSuccess { synchronized(this@LanguageRepositoryImpl) { if (cachedLanguages.isEmpty()) cachedLanguages.addAll(it) } }
        }
    }

    /**
     * Unlike loadLanguage, the cached branch returns the stored list itself rather than a copy,
     * and resets nothing on its items.
     */
    override fun loadLanguageLevel(): Single<List<LanguageLevel>> {
        return when {
            cachedLanguageLevels.isNotEmpty() -> Single.just(cachedLanguageLevels)
            else -> ApiV4RequestLanguage(100, 0)
                .let { api.requestSingle(it, ApiV4CloudService::getLanguageLevels) }
                .map { it.languageLevels.mapNotNull { it.toDataModel() } }
                .doOnSuccess { synchronized(this@LanguageRepositoryImpl) { if (cachedLanguageLevels.isEmpty()) cachedLanguageLevels.addAll(it) } }
        }
    }
}
