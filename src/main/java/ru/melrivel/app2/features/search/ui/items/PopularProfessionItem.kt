/*
 * Shows one popular profession name in a grid at half the span count, and passes the profession to
 * a callback on click. The item id is the profession's hash, and content equality compares whole
 * profession objects with equals.
 */
package ru.melrivel.app2.features.search.ui.items

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.popular.DataPopularProfession
import ru.melrivel.app2.databinding.ItemPopularProfessionBinding

/**
 * Показывает отдельную популярную специальность в поиске
 */
class PopularProfessionItem(
    val profession: DataPopularProfession,
    val onClickListener: (DataPopularProfession) -> Unit
) : BindableItem<ItemPopularProfessionBinding>(profession.hashCode().toLong()) {

    override fun bind(viewBinding: ItemPopularProfessionBinding, position: Int) {
        with(viewBinding) {
            tvPopularProfessionName.text = profession.name
            root.setOnClickListener {
                onClickListener.invoke(profession)
            }
        }
    }

    override fun getLayout(): Int = R.layout.item_popular_profession

    override fun initializeViewBinding(view: View): ItemPopularProfessionBinding {
        return ItemPopularProfessionBinding.bind(view)
    }

    /**
     * Content matches when other is this instance, or has exactly the same class and an equal
     * profession; the cast is reached only after the class check.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean = when (this) {
        other -> true
        else -> when (this.javaClass) {
            other.javaClass -> {
                when (this.profession) {
                    (other as PopularProfessionItem).profession -> true
                    else -> false
                }
            }
            else -> false
        }
    }

    /**
     * Integer division: with spanCount 4 the item takes 2 spans, so two fit on a row; with
     * spanCount 3 it takes 1, so three fit.
     */
    override fun getSpanSize(spanCount: Int, position: Int): Int = spanCount / 2
}
