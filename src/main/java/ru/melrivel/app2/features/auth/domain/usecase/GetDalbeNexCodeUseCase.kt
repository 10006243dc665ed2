/*
 * Exposes the repository's observable DalbeNex code data, with each value wrapped in Event.
 */
package ru.melrivel.app2.features.auth.domain.usecase

import androidx.lifecycle.LiveData
import ru.melrivel.app2.features.auth.domain.entity.social.DataDalbeNexCode
import ru.melrivel.app2.features.auth.domain.repository.DalbeNexRepository
import ru.melrivel.app2.shared.core.livedata.Event

class GetDalbeNexCodeUseCase(private val dalbeNexRepository: DalbeNexRepository) {

	/**
	 * Returns the repository property directly, without transforming it, so observers get whatever
	 * the repository posts.
	 */
	operator fun invoke(): LiveData<Event<DataDalbeNexCode>> = dalbeNexRepository.dalbeNexCode
}
