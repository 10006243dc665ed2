/*
 * Sets horizontal item margins in a RecyclerView. The first item starts with a compact margin and
 * the last item ends with one, while the items in between get a normal end margin.
 */
package app.ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EdgeMarginItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val adapterPosition = parent.getChildAdapterPosition(view)

        // Views whose layout params are not RecyclerView.LayoutParams are left unchanged.
        val layoutParams: RecyclerView.LayoutParams? = view.layoutParams as? RecyclerView.LayoutParams

        // The margins are written to the view's layout params, and outRect is left as it is.
        layoutParams?.apply {
            val context = view.context

            val marginCompact = context.resources.getDimensionPixelSize(R.dimen.margin_compact)
            val marginNormal = context.resources.getDimensionPixelSize(R.dimen.margin_normal)

            marginStart = if (adapterPosition == 0) {
                marginCompact
            } else {
                0
            }

            // With 3 items, position 0 gets start compact and end normal, position 1 gets start 0
            // and end normal, and position 2 gets start 0 and end compact.
            marginEnd = if (adapterPosition == (parent.adapter?.itemCount ?: 0) - 1) {
                marginCompact
            } else {
                marginNormal
            }
        }
    }
}
