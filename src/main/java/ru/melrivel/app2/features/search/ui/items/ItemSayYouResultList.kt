/*
 * A row with a button offering new vacancies, which reports its adapter position to the caller on
 * click.
 */
package ru.melrivel.app2.features.search.ui.items

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import ru.melrivel.app2.R
import ru.melrivel.app2.databinding.ItemSearchResOfferNewJobsBinding

/**
 * Элемент с кнопкой предложения новых вакансий
 */
class ItemSayYouResultList(
    val onClick: ((position: Int) -> Unit)
) : BindableItem<ItemSearchResOfferNewJobsBinding>() {

    override fun bind(viewBinding: ItemSearchResOfferNewJobsBinding, position: Int) {
        with(viewBinding) {
            // position is captured when bind runs, so the listener reports where the item sat when
            // it was last bound.
            offerNewJobsBtn.setOnClickListener { onClick.invoke(position) }
        }
    }

    override fun getLayout(): Int = R.layout.item_search_res_offer_new_jobs

    override fun initializeViewBinding(view: View): ItemSearchResOfferNewJobsBinding {
        return ItemSearchResOfferNewJobsBinding.bind(view)
    }

    /**
     * Items are matched by view type alone, and hasSameContentAs treats any two instances as
     * equal, so passing a new callback does not by itself cause a rebind.
     */
    override fun isSameAs(other: Item<*>): Boolean = this.viewType == other.viewType

    override fun hasSameContentAs(other: Item<*>): Boolean = other is ItemSayYouResultList
}
