/*
 * Salary filter item that keeps the typed text in its own LiveData, apart from the Int value that
 * the base handles through the subscribe and update use cases.
 */
package ru.melrivel.app2.features.search.presentation.filter.items.salary

import androidx.lifecycle.MutableLiveData
import ru.melrivel.app2.features.search.domain.usecase.filter.salary.SubscribeSalaryFilterUseCase
import ru.melrivel.app2.features.search.domain.usecase.filter.salary.UpdateSalaryFilterUseCase
import ru.melrivel.app2.features.search.presentation.filter.items.base.BaseFilterItemViewModelImpl

class SalaryFromFilterViewModelImpl(
    getUseCase: SubscribeSalaryFilterUseCase,
    setUseCase: UpdateSalaryFilterUseCase
) : BaseFilterItemViewModelImpl<Int>(getUseCase, setUseCase), SalaryFromFilterViewModel {

    private val salary = MutableLiveData<String>()
    /**
     * Returns the mutable LiveData itself, so callers can both observe the text and write to it.
     */
    override fun getSalary(): MutableLiveData<String> {
        return salary
    }

    /**
     * Stores the raw text, null included, with no parsing to Int; setting value this way must
     * happen on the main thread.
     */
    override fun onSalaryChanged(it: String?) {
        getSalary().value = it
    }

    override fun onClickInSalary() {
        sendEvent("VACANCY-SEARCH-FORM_CLICK_SALARY")
    }
}
