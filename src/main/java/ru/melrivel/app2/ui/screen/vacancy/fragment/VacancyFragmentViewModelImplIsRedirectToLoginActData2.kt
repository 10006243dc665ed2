/*
 * Each call returns a new SingleLiveEvent of Boolean, separate from any instance returned earlier.
 */
package ru.melrivel.app2.ui.screen.vacancy.fragment

import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent

internal object VacancyFragmentViewModelImplIsRedirectToLoginActData2 :
	() -> SingleLiveEvent<Boolean> {

	override fun invoke(): SingleLiveEvent<Boolean> =
		SingleLiveEvent()
}
