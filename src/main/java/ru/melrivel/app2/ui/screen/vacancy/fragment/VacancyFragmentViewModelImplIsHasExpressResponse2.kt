/*
 * Returns a fresh, valueless MutableLiveData of Boolean on every invocation, never a shared one.
 */
package ru.melrivel.app2.ui.screen.vacancy.fragment

import androidx.lifecycle.MutableLiveData

internal object VacancyFragmentViewModelImplIsHasExpressResponse2 :
	() -> MutableLiveData<Boolean> {

	override fun invoke(): MutableLiveData<Boolean> =
		MutableLiveData()
}
