package un

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Margins around the resume lists' items of the given layouts only (a groupie item's view type is its
 * layout); other items get none.
 */
class ResumeItemDecoration(
    private val item: List<Int>,
    private val left: Int = 0,
    private val top: Int = 0,
    private val right: Int = 0,
    private val bottom: Int = 0,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        if (parent.adapter?.getItemViewType(position) in item) outRect.set(left, top, right, bottom)
    }
}
