/*
 * Draws a single filter text field from a subway-or-radius value kept in an item-scoped view
 * model, choosing its text, hint, icons and paddings from that value. The full bind reads the view
 * model's current value, while bindItem receives later values. Both pass the value to bindAddress
 * and then install a new ActionClickHandler built with that same value, so the click handler
 * carries what was last drawn.
 */
package search.filter.items

import android.annotation.SuppressLint
import subwayfilter.SubwayOrRadiusFilterViewModelImpl as AddressFilterState
import subwayfilter.SubwayOrRadiusFilterViewModelImpl as AddressFilterViewModel
import search.filter.items.BaseObservedItem
import app.filter2.ItemFilterBinding
import ru.melrivel.app2.components.models.searchfilter.filter.subway.FilterSubwayOrRadius
import com.xwray.groupie.GroupieViewHolder
import listeners.ActionClickHandler

@SuppressLint("ClickableViewAccessibility")
class AddressFilterItem(id: Long, val onAddressSelected: (FilterSubwayOrRadius?) -> Unit) : BaseObservedItem<FilterSubwayOrRadius, AddressFilterState>(id) {

    private val filterViewModel: AddressFilterState by itemViewModel<AddressFilterViewModel>()

    override fun getViewModel(): AddressFilterState = filterViewModel

    private fun bindAddress(viewHolder: GroupieViewHolder, address: FilterSubwayOrRadius?) {
        val itemFilterBinding = ItemFilterBinding.bind(viewHolder.itemView)

        // Null flags count as true, so a null address is active; otherwise both flags must be
        // true, so selectedSubway true with hasSubway false gives an inactive field.
        val isActive = (address?.selectedSubway
                ?: true) && (address?.hasSubway
                ?: true)

        val resources = itemFilterBinding.root.context.resources
        // Subway mode shows a plural count: three subway ids give the quantity string for 3, with
        // 3 as its format argument. Every other case shows location and radius, or nothing.
        val addressText = when {
            address?.selectedSubway == true -> {
                if (address.subwayIds.isNotEmpty()) {
                    resources.getQuantityString(2131886106, address.subwayIds.size, address.subwayIds.size)
                } else {
                    ""
                }
            }
            else -> {
                val addressBuilder = StringBuilder()
                val location = address?.addressGeoPoint ?: ""
                val radius = address?.radius ?: 0
                // Both parts are required: a blank location or a radius of 0 or less leaves the
                // text empty, so a null address also yields an empty string.
                if (!location.isBlank() && radius > 0) {
                    addressBuilder.append(location)
                        .append(", ")
                        .append(resources.getString(2132017772, radius))
                }
                addressBuilder.toString()
            }
        }

        val editText = itemFilterBinding.editText
        val isEmpty = addressText.isBlank()
        val context = editText.context
        var paddingLeft = context.resources.getDimensionPixelSize(2131165487)
        var paddingDrawable = context.resources.getDimensionPixelSize(2131165486)
        // The right-hand clear icon appears only when there is text; 0 removes it.
        val defaultClearDrawable = if (!isEmpty) 2131231172 else 0
        val leftDrawable: Int
        // An active field uses a different padding pair and a different left icon.
        if (isActive) {
            paddingLeft = context.resources.getDimensionPixelSize(2131165485)
            paddingDrawable = context.resources.getDimensionPixelSize(2131165484)
            leftDrawable = 2131231237
        } else {
            leftDrawable = 2131231236
        }
        editText.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, 0, defaultClearDrawable, 0)
        // Only the left padding changes; the other sides keep their current values.
        editText.setPadding(paddingLeft, editText.paddingTop, editText.paddingRight, editText.paddingBottom)
        editText.compoundDrawablePadding = paddingDrawable
        // A null address or hasSubway true gets the first hint; only hasSubway false selects the
        // other.
        editText.setHint(if (address?.hasSubway != false) 2132017769 else 2132018265)
        editText.setText(addressText)
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        super.bind(viewHolder, position)
        val itemFilterBinding = ItemFilterBinding.bind(viewHolder.itemView)
        val address: FilterSubwayOrRadius? = getViewModel().filterValue.value
        bindAddress(viewHolder, address)
        // The click handler is set here with the address read at bind and replaced on
        // each value update.
        itemFilterBinding.editText.setOnClickListener(ActionClickHandler(1, this, address))
    }


    override fun getLayout(): Int = 2131558663

    /**
     * Value updates redraw text, icons and hint and replace the click handler with the new value.
     */
    override fun bindItem(viewHolder: GroupieViewHolder, value: FilterSubwayOrRadius?) {
        bindAddress(viewHolder, value)
        ItemFilterBinding.bind(viewHolder.itemView).editText.setOnClickListener(ActionClickHandler(1, this, value))
    }
}
