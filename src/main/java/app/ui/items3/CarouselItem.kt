/*
 * Base row that hosts a nested RecyclerView for a carousel's adapter. Subclasses provide bind. The
 * nested list is set up once per view holder in createViewHolder. It gets the supplied layout
 * manager, or a new horizontal LinearLayoutManager, plus the optional background and decoration,
 * and no item animator. The row's id and view type both come from the inner adapter's hash code.
 */
package app.ui.items3

import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BindableItem
import androidx.viewbinding.ViewBinding
import app.ui.binding2.RecyclerPairBinding
import com.xwray.groupie.viewbinding.GroupieViewHolder
import com.xwray.groupie.GroupAdapter

abstract class CarouselItem(
    private val carouselAdapter: GroupAdapter<com.xwray.groupie.GroupieViewHolder>,
    private val layoutManager: RecyclerView.LayoutManager?,
    private val background: Drawable?,
    private val itemDecoration: RecyclerView.ItemDecoration?
) : BindableItem(
    id = (layoutManager?.hashCode() ?: DEFAULT_INDEX).toLong()
) {

    override fun getLayout(): Int = R.layout.item_recycler_pair
    /**
     * This override replaces the id given to the constructor, which was derived from the layout
     * manager or DEFAULT_INDEX. The adapter's hash code is what identifies the row.
     */
    override fun getId(): Long = carouselAdapter.hashCode().toLong()

    /**
     * The view type is the adapter's hash code, so a holder wired to one carousel's adapter is never
     * rebound to another carousel.
     */
    override fun getViewType(): Int = carouselAdapter.hashCode()

    override fun createViewHolder(itemView: View): GroupieViewHolder<ViewBinding> {
        return super.createViewHolder(itemView).apply {
            with(binding as RecyclerPairBinding) {
                // A LayoutManager can be attached to only one RecyclerView, so a new horizontal
                // one is created for each holder when none was supplied.
                val _layoutManager = layoutManager ?: LinearLayoutManager(secondList.context, LinearLayoutManager.HORIZONTAL, false)

                secondList.apply {
                    layoutManager = _layoutManager
                    background = this@CarouselItem.background
                    adapter = carouselAdapter
                    // The decoration is added at holder creation, so it is added once per holder
                    // rather than again on every bind.
                    itemDecoration?.let { addItemDecoration(it) }
                    // With no animator, changes to the inner items are shown without animations.
                    itemAnimator = null
                }
            }
        }
    }

    override fun initializeViewBinding(view: View): ViewBinding {
        return RecyclerPairBinding.bind(view)
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
