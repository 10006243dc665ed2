/*
 * Loads the applicant password hint phrase and reduces it to a single string.
 */
package ru.melrivel.app2.features.auth.domain.usecase

import io.reactivex.Single
import ru.melrivel.app2.shared.repository.phrases.PhrasesRepository

class GetPasswordHintUseCase(
		private val phrasesRepository: PhrasesRepository
) {

	operator fun invoke(): Single<String> = phrasesRepository.getHint(
									"APPLICANT_PASSWORD_HINT")
		.map { it.firstOrNull()?.content ?: String() }
}
