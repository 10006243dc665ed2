/*
 * Each invocation returns a new MutableLiveData for a list of DataFilterWorkExperience with no
 * value set, so no two callers share a holder.
 */
package ru.melrivel.app2.ui.screen.vacancy.fragment

import androidx.lifecycle.MutableLiveData
import ru.melrivel.app2.components.models.filter.experience.DataFilterWorkExperience

internal object VacancyFragmentViewModelImplExperienceDictionaryData2 :
	() -> MutableLiveData<List<DataFilterWorkExperience>> {

	override fun invoke(): MutableLiveData<List<DataFilterWorkExperience>> =
		MutableLiveData()
}
