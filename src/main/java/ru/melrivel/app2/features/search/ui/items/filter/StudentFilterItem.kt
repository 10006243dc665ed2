/*
 * Defines the student checkbox filter, supplying BaseCheckboxFilterItem with a title resource and
 * a view model.
 */
package ru.melrivel.app2.features.search.ui.items.filter

import ru.melrivel.app2.R
import ru.melrivel.app2.features.search.presentation.filter.items.student.StudentFilterViewModel
import ru.melrivel.app2.features.search.presentation.filter.items.student.StudentFilterViewModelImpl

class StudentFilterItem(id: Long) : BaseCheckboxFilterItem(id) {
    override val titleResId: Int = R.string.filter_title_student

    /**
     * Created as StudentFilterViewModelImpl through itemViewModel and typed as the interface.
     */
    override val viewModel: StudentFilterViewModel by itemViewModel<StudentFilterViewModelImpl>()
}
