/*
 * Non-editable filter field row for choosing subway stations: bind sets the subway hint and turns
 * a tap on the field into onClick. The caller supplies the item id.
 */
package ru.melrivel.app2.features.search.ui.items

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import ru.melrivel.app2.R
import ru.melrivel.app2.databinding.ItemFilterInputDisabledBinding

class SubwayInputItem(
    id: Long,
    private val onClick: () -> Unit
) : BindableItem<ItemFilterInputDisabledBinding>(id) {

    override fun initializeViewBinding(view: View) =
        ItemFilterInputDisabledBinding.bind(view)

    override fun getLayout() =
        R.layout.item_filter_input_disabled

    /**
     * The hint is the only content set here, so the field never shows a chosen value.
     */
    override fun bind(viewBinding: ItemFilterInputDisabledBinding, position: Int) {
        viewBinding.fieldInputFilter.hint =
            viewBinding.fieldInputFilter.context.getString(R.string.filter_subway_hint)
        viewBinding.fieldInputFilter.setOnClickListener {
            onClick()
        }
    }

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }
}
