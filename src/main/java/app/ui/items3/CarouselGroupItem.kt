package app.ui.items3

import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.GroupAdapter
import app.ui.base.ItemHolder
import androidx.viewbinding.ViewBinding
import app.ui.binding2.RecyclerPairBinding

/**
 * Carousel row owned by a CarouselGroup; bind only tells the group, because the inner list is
 * wired once in createViewHolder.
 */
class CarouselGroupItem(
    carouselAdapter: GroupAdapter<ItemHolder>,
    layoutManager: RecyclerView.LayoutManager?,
    background: Drawable?,
    itemDecoration: RecyclerView.ItemDecoration?,
    private val group: CarouselGroup
) : CarouselItem(carouselAdapter, layoutManager, background, itemDecoration) {

    override fun bind(viewBinding: ViewBinding, position: Int) {
        with(viewBinding as RecyclerPairBinding) {
            group.onCarouselBind()
        }
    }
}
