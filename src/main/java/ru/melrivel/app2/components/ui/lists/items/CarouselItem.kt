/*
 * Nests a RecyclerView inside a Groupie row, laid out horizontally unless another layout manager
 * is given. All setup happens once in createViewHolder, which attaches the adapter, layout
 * manager, background and decoration, so bind has nothing to do and the carousel's content changes
 * through carouselAdapter itself. The view type comes from the adapter's hash code, which keeps
 * holders for different adapters apart. The item id comes from the layout manager's hash code, or
 * 0 when there is none.
 */
package ru.melrivel.app2.components.ui.lists.items

import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.viewbinding.BindableItem
import ru.melrivel.app2.components.ui.R
import ru.melrivel.app2.components.ui.databinding.ItemCarouselBinding

/**
 * Элемент списка, используемый в качетсве второго уровня вложенного списка
 *
 * @property carouselAdapter Адаптер с набором элементов для карусели
 * @property layoutManager LayoutManager для recyclerViewCarousel
 * @property background Фон под каруселью внутри item'а
 * @property itemDecoration Кастомный item decoration для recyclerViewCarousel
 */
open class CarouselItem(
    val carouselAdapter: GroupAdapter<GroupieViewHolder>,
    private val layoutManager: RecyclerView.LayoutManager? = null,
    private val background: Drawable? = null,
    private val itemDecoration: RecyclerView.ItemDecoration? = null
) : BindableItem<ItemCarouselBinding>(
    layoutManager?.hashCode()?.toLong() ?: 0L
) {

    override fun getLayout(): Int = R.layout.item_carousel

    /**
     * Holders are recycled per view type, so a carousel with another adapter gets its own holder
     * instead of one already wired to a different adapter.
     */
    private val viewType: Int = createViewType(carouselAdapter)

    override fun getViewType(): Int {
        return viewType
    }

    override fun initializeViewBinding(view: View): ItemCarouselBinding =
        ItemCarouselBinding.bind(view)

    override fun bind(viewBinding: ItemCarouselBinding, position: Int) {
        // Do nothing
    }

    override fun createViewHolder(itemView: View): com.xwray.groupie.viewbinding.GroupieViewHolder<ItemCarouselBinding> {
        return super.createViewHolder(itemView)
            .also { holder ->
                holder.binding.recyclerView.apply {
                    layoutManager = this@CarouselItem.layoutManager
                        ?: LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                    background = this@CarouselItem.background
                    adapter = carouselAdapter
                    itemDecoration?.run { addItemDecoration(this) }
                    // With no item animator, updates inside the carousel are applied without
                    // change animations.
                    itemAnimator = null
                }
            }
    }

    companion object {
        fun createViewType(adapter: RecyclerView.Adapter<*>) = adapter.hashCode()
    }
}
