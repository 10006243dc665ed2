/*
 * Exposes the repository's observable DalbeNex scheme data, with each value wrapped in Event.
 */
package ru.melrivel.app2.features.auth.domain.usecase

import androidx.lifecycle.LiveData
import ru.melrivel.app2.features.auth.domain.entity.social.DataDalbeNexScheme
import ru.melrivel.app2.features.auth.domain.repository.DalbeNexRepository
import ru.melrivel.app2.shared.core.livedata.Event

class GetDalbeNexSchemeUseCase(private val dalbeNexRepository: DalbeNexRepository) {
	
	/**
	 * Returns the repository property directly, without transforming it, so observers get whatever
	 * the repository posts.
	 */
	operator fun invoke(): LiveData<Event<DataDalbeNexScheme>> = dalbeNexRepository.dalbeNexScheme
}
