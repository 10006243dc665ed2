/*
 * Supplies BaseCheckBoxFilterItem with a title resource and a student view model from the
 * itemViewModel delegate; this class adds no binding of its own.
 */
package search.filter.items

import search.filter.items.BaseCheckBoxFilterItem
import ru.melrivel.app2.features.search.presentation.filter.items.student.StudentFilterViewModel
import ru.melrivel.app2.features.search.presentation.filter.items.student.StudentFilterViewModelImpl

/**
 * Checkbox filter row whose state is kept by StudentFilterViewModelImpl.
 */
class ScheduleFilterItem(id : Long) : BaseCheckBoxFilterItem<StudentFilterViewModel>(id) {

    /**
     * Kept in a private field and returned by titleRes on every read.
     */
    private val titleResId: Int = 2132017791

    private val filterViewModel: StudentFilterViewModel by itemViewModel<StudentFilterViewModelImpl>()

    override fun getViewModel(): StudentFilterViewModel = filterViewModel

    override val titleRes get() = titleResId
}
