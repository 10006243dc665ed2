/*
 * A function-typed singleton that creates empty LiveData holders for vacancy data.
 */
package ru.melrivel.app2.ui.screen.vacancy.fragment

import androidx.lifecycle.MutableLiveData
import ru.melrivel.app2.components.models.DataVacancy

/** Provides [MutableLiveData] for vacancy data holder. */
internal object VacancyDataProvider : () -> MutableLiveData<DataVacancy> {
    /**
     * Each holder starts with no value.
     */
    override fun invoke(): MutableLiveData<DataVacancy> = MutableLiveData()
}
