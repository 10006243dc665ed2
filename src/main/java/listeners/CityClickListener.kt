package listeners

import android.view.View
import ru.melrivel.app2.features.search.ui.items.filter.TagHorizontalItem

/**
 * Click on a filter tag row: passes the row's filter value to the row's click handler.
 */
class CityClickListener(private val item: TagHorizontalItem) : View.OnClickListener {

    override fun onClick(view: View) {
        item.clickListener(item.filterData)
    }
}
