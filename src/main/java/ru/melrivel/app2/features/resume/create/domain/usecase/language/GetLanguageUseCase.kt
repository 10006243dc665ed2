/*
 * Loads the list of languages from the language repository and returns its Single untouched, with
 * no filtering or mapping.
 */
package ru.melrivel.app2.features.resume.create.domain.usecase.language

import io.reactivex.Single
import ru.melrivel.app2.components.models.language.Language
import ru.melrivel.app2.features.resume.create.domain.repository.LanguageRepository

class GetLanguageUseCase(private val languageRepository: LanguageRepository) {
    operator fun invoke(): Single<List<Language>> {
        return languageRepository.loadLanguage()
    }
}
