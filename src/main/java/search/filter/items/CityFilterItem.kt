/*
 * City chip in the search filter list. It is checked whenever the observed FilterCity has a name
 * and shows that name; otherwise it shows the all-cities string. Clicks report
 * Status2.City.INSTANCE to onFilterChanged.
 */
package search.filter.items

import android.content.Context
import app.filter3.Status2
import androidx.lifecycle.ViewModelProvider
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.annotation.KoinInternalApi
import ru.melrivel.app2.components.models.searchfilter.filter.city.FilterCity
import search.filter.city.CityFilterStore
import search.filter.city.CityFilterSubscription

class CityFilterItem(
    onFilterChanged: Function1<Status2, Unit>
) : BaseCheckedTextFilterItem<FilterCity?, CityFilterStore>(Status2.City.INSTANCE, onFilterChanged) {

    @OptIn(KoinInternalApi::class)
    private val filterViewModel: CityFilterStore by lazy {
        // Resolved lazily in this item's Koin scope, with the item as ViewModelStoreOwner. The
        // factory and get both use CityFilterSubscription, and the result is held as a
        // CityFilterStore.
        ViewModelProvider(this@CityFilterItem, getViewModelFactory({ ViewModelOwner(this@CityFilterItem) }, CityFilterSubscription::class, null, null, scope = scope)).get(CityFilterSubscription::class.java)
    }

    override fun getViewModel(): CityFilterStore = filterViewModel

    override fun isChecked(item: FilterCity?): Boolean {
        // A null item and a city with a null name both count as unchecked.
        return item?.name != null
    }

    override fun getText(context: Context, isChecked: Boolean, item: FilterCity?): String {
        // For example, a city named "X" shows "X", while a null item shows search_title_all_city.
        return item?.name ?: context.getString(R.string.search_title_all_city)
    }
}
