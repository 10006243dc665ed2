package ru.melrivel.app2.features.search.ui.items.filter

import ru.melrivel.app2.R
import studentfilter.StudentFilterViewModel
import studentfilter.StudentViewModel

/**
 * Checkbox filter for student vacancies; its state is kept in StudentFilterViewModel.
 */
class StudentFilterItem(id: Long) : BaseCheckboxFilterItem(id) {
    override val titleResId: Int = R.string.filter_title_student

    private val viewModel: StudentFilterViewModel by itemViewModel<StudentViewModel>()

    override fun getItemViewModel(): Any {
        return viewModel
    }
}
