/*
 * Passes a received code, which may be null, and its redirect URL to the repository's setSberCode.
 */
package ru.melrivel.app2.features.auth.domain.usecase

import ru.melrivel.app2.features.auth.domain.repository.DalbeNexRepository

class SetDalbeNexCodeUseCase(private val dalbeNexRepository: DalbeNexRepository) {

	operator fun invoke(code: String?, redirectUrl: String) {
		dalbeNexRepository.setSberCode(code, redirectUrl)
	}
}
