package search.filter.items

import privalin.PrivaLinContract
import privalin.PrivaLinViewModel
import org.koin.androidx.viewmodel.ext.android.a_2
import ru.melrivel.app2.features.search.ui.items.filter.MultiSelectFilterItem

class FilterItemFp(id: Long) : MultiSelectFilterItem(id) {

    /**
     * Obtained through the delegate together with this item's scope.
     */
    override val viewModel: PrivaLinContract by a_2.a(
        PrivaLinViewModel::class, this, scope, null, 56
    )
}
