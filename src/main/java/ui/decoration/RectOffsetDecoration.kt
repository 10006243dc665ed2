/*
 * Applies the same left, top, right and bottom offsets to every item. Subclasses choose which
 * items get them by deciding when to call this getItemOffsets.
 */
package ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class RectOffsetDecoration @JvmOverloads constructor(
    private val left: Int = 0,
    private val top: Int = 0,
    private val right: Int = 0,
    private val bottom: Int = 0,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) = outRect.set(left, top, right, bottom)
}
