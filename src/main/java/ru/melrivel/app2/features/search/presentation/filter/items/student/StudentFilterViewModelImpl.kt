/*
 * Wires the students checkbox to its subscribe and update use cases through the shared checkbox
 * base, adding an analytics event on each change.
 */
package ru.melrivel.app2.features.search.presentation.filter.items.student

import ru.melrivel.app2.features.search.domain.usecase.filter.students.SubscribeDaltaNexUseCase
import ru.melrivel.app2.features.search.domain.usecase.filter.students.UpdateDaltaNexUseCase
import ru.melrivel.app2.features.search.presentation.filter.items.basecheckbox.BaseCheckBoxFilterViewModelImpl

/**
 * Students checkbox of the search filter (StudentFilterItem): reads and writes hideNotForStudents.
 */
class StudentFilterViewModelImpl(
    getUseCase: SubscribeDaltaNexUseCase,
    setUseCase: UpdateDaltaNexUseCase
) : BaseCheckBoxFilterViewModelImpl(getUseCase, setUseCase), StudentFilterViewModel {

    override fun updateFilter(value: Boolean) {
        super.updateFilter(value)
        // The event carries the new checked state and is sent only after the filter has been
        // updated.
        sendCheckBoxEvent("VACANCY-SEARCH-FORM_CLICK_FOR-STUDENT", value)
    }
}
