/*
 * Each invocation builds a new, empty SingleLiveEvent for DataVacancy values, so no two callers
 * share one instance.
 */
package ru.melrivel.app2.ui.screen.vacancy.fragment

import ru.melrivel.app2.components.models.DataVacancy
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent

internal object VacancyFragmentViewModelImplEventSimilarVacancyClick2 :
	() -> SingleLiveEvent<DataVacancy> {

	override fun invoke(): SingleLiveEvent<DataVacancy> =
		SingleLiveEvent()
}
