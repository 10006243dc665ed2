package search.filter.items

import app.common.BaseListener
import app.common.EmploymentTypeFilterPresenter
import org.koin.androidx.viewmodel.ext.android.a_2
import ru.melrivel.app2.features.search.ui.items.filter.MultiSelectFilterItem

class FilterItemCp(id: Long) : MultiSelectFilterItem(id) {

    /**
     * Obtained through the delegate together with this item's scope.
     */
    override val viewModel: BaseListener by a_2.a(
        EmploymentTypeFilterPresenter::class, this, scope, null, 56
    )
}
