/*
 * Loads the language levels from the language repository and exposes its Single as is, so the
 * subscriber decides scheduling and error handling.
 */
package ru.melrivel.app2.features.resume.create.domain.usecase.language

import io.reactivex.Single
import ru.melrivel.app2.components.models.language.LanguageLevel
import ru.melrivel.app2.features.resume.create.domain.repository.LanguageRepository

class GetLanguageLevelsUseCase(private val languageRepository: LanguageRepository) {
    operator fun invoke(): Single<List<LanguageLevel>> = languageRepository.loadLanguageLevel()
}
