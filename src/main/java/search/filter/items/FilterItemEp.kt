package search.filter.items

import experience.ExperienceFilterContract
import experience.ExperienceFilterViewModel
import org.koin.androidx.viewmodel.ext.android.a_2
import ru.melrivel.app2.features.search.ui.items.filter.MultiSelectFilterItem

class FilterItemEp(id: Long) : MultiSelectFilterItem(id) {

    /**
     * Obtained through the delegate together with this item's scope.
     */
    override val viewModel: ExperienceFilterContract by a_2.a(
        ExperienceFilterViewModel::class, this, scope, null, 56
    )
}
