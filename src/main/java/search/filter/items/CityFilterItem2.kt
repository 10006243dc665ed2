/*
 * Shows the selected city's name in a filter text field with a fixed hint, left icon and paddings,
 * taking the value from the item-scoped city view model. A full bind sets up the field and its
 * click handling. Later values go through bindItem, which only rewrites the text, so the styling
 * from bind stays in place.
 */
package search.filter.items

import android.annotation.SuppressLint
import search.filter.items.BaseObservedItem
import ru.melrivel.app2.features.search.presentation.filter.items.city.CityFilterViewModel as CityFilterState
import ru.melrivel.app2.features.search.presentation.filter.items.city.CityFilterViewModelImpl
import app.filter2.ItemFilterBinding
import com.xwray.groupie.GroupieViewHolder
import ru.melrivel.app2.components.models.searchfilter.filter.city.FilterCity

@SuppressLint("ClickableViewAccessibility")
class CityFilterItem2(
        id: Long,
        val onCitySelected: (FilterCity?) -> Unit) : BaseObservedItem<FilterCity, CityFilterState>(id) {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        super.bind(viewHolder, position)
        val editText = ItemFilterBinding.bind(viewHolder.itemView).editText

        editText.setHint(2132017767)

        val paddingLeft = editText.context.resources.getDimensionPixelSize(2131165482)
        val paddingDrawable = editText.context.resources.getDimensionPixelSize(2131165481)
        editText.compoundDrawablePadding = paddingDrawable
        editText.setPadding(paddingLeft, editText.paddingTop, editText.paddingRight, editText.paddingBottom)
        // Only a left icon is set; the zeros remove any icons on the other sides.
        editText.setCompoundDrawablesWithIntrinsicBounds(2131231235, 0, 0, 0)
        val text = getViewModel().filterValue.value


        // A null value or a null name both show an empty field.
        ItemFilterBinding.bind(viewHolder.itemView).editText.setText(text?.name.orEmpty())


        // The value is read when the click happens, not captured at bind, so onCitySelected gets
        // whatever the view model holds then, including null.
        editText.setOnClickListener {
            onCitySelected(getViewModel().filterValue.value)
        }
    }


    override fun getLayout(): Int = 2131558663

    private val filterViewModel: CityFilterState by itemViewModel<CityFilterViewModelImpl>()

    override fun getViewModel(): CityFilterState = filterViewModel

    override fun bindItem(viewHolder: GroupieViewHolder, value: FilterCity?) {
        // Partial rebind from the observed value: null clears the field, otherwise only the city
        // name is written.
        ItemFilterBinding.bind(viewHolder.itemView).editText.setText(value?.name ?: "")
    }
}
