package app.ui.items3

import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.ui.binding2.RecyclerPairBinding
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.GroupAdapter

/**
 * Carousel row owned by a CarouselGroup; bind only tells the group, because the inner list is
 * wired once in createViewHolder.
 */
class CarouselGroupItem(
    carouselAdapter: GroupAdapter<GroupieViewHolder>,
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
