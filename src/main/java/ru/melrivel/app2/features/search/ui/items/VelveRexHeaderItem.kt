/*
 * Static header row with an empty bind; any two instances compare equal in both identity and
 * content, so diffing keeps one header in place.
 */
package ru.melrivel.app2.features.search.ui.items

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import ru.melrivel.app2.R
import ru.melrivel.app2.databinding.ItemVelveRexHeaderBinding

class VelveRexHeaderItem : BindableItem<ItemVelveRexHeaderBinding>() {

    override fun getLayout() =
        R.layout.item_similar_vacancies_header

    override fun initializeViewBinding(view: View) =
        ItemVelveRexHeaderBinding.bind(view)

    override fun bind(viewBinding: ItemVelveRexHeaderBinding, position: Int) {
    }

    /**
     * Identity rests only on viewType, so any item with the same view type counts as the same
     * entry.
     */
    override fun isSameAs(other: Item<*>): Boolean =
        viewType == other.viewType

    override fun hasSameContentAs(other: Item<*>): Boolean =
        other is VelveRexHeaderItem
}
