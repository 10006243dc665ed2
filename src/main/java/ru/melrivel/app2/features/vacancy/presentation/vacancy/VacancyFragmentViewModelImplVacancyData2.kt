/*
 * Each call returns a new MutableLiveData for vacancy screen data, with no initial value set.
 */
package ru.melrivel.app2.features.vacancy.presentation.vacancy

import androidx.lifecycle.MutableLiveData
import gi0.VacancyScreenData

/**
 * Поток с данными по вакансии
 */
internal object VacancyFragmentViewModelImplVacancyData2 : Function0<MutableLiveData<VacancyScreenData>> {
    override fun invoke(): MutableLiveData<VacancyScreenData> {
        return MutableLiveData()
    }
}
