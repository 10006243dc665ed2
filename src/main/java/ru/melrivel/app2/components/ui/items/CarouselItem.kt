/*
 * Places a nested RecyclerView inside a Groupie list as a single item. All setup happens in
 * createViewHolder, once per holder: the given layout manager, background, adapter and optional
 * decoration are attached there. bind does nothing, so the nested adapter alone drives what the
 * carousel shows.
 */
package ru.melrivel.app2.components.ui.items

import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import ru.melrivel.app2.R
import ru.melrivel.app2.databinding.ItemCarouselBinding

/**
 * Элемент-карусель со вложенным RecyclerView.
 * @property carouselAdapter переданный адаптер
 * @property carouselLayoutManager layoutManager
 * @property carouselBackground задний фон реклики
 * @property carouselDecoration декорация элементов реалйки
 */
class CarouselItem(
    private val carouselAdapter: GroupAdapter<GroupieViewHolder>,
    private val carouselLayoutManager: RecyclerView.LayoutManager,
    private val carouselBackground: Drawable? = null,
    private val carouselDecoration: RecyclerView.ItemDecoration? = null
) : Item(carouselLayoutManager.hashCode().toLong()) {

    /**
     * getViewType returns this hash, so a holder is reused only by items with the same hash, since
     * a LayoutManager can be attached to just one RecyclerView at a time.
     */
    private val layoutManagerHash = carouselLayoutManager.hashCode()

    override fun createViewHolder(itemView: View): GroupieViewHolder {
        return super.createViewHolder(itemView).apply {
            ItemCarouselBinding.bind(this.itemView).recyclerView.run {
                layoutManager = carouselLayoutManager
                background = carouselBackground
                adapter = carouselAdapter
                carouselDecoration?.let {
                    addItemDecoration(it)
                }
                // Null turns off change animations in the nested list.
                itemAnimator = null
            }
        }
    }

    override fun getLayout(): Int = R.layout.item_carousel

    override fun getViewType(): Int {
        return layoutManagerHash
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        /* no - op */
    }
}
