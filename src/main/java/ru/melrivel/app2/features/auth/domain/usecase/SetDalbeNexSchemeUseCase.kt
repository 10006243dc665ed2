/*
 * Passes a received scheme, which may be null, and its redirect URL to the repository's
 * setSberScheme.
 */
package ru.melrivel.app2.features.auth.domain.usecase

import ru.melrivel.app2.features.auth.domain.repository.DalbeNexRepository

class SetDalbeNexSchemeUseCase(private val dalbeNexRepository: DalbeNexRepository) {

	operator fun invoke(scheme: String?, redirectUrl: String) {
		dalbeNexRepository.setSberScheme(scheme, redirectUrl)
	}
}
