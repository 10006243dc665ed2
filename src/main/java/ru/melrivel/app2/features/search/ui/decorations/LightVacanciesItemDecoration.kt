/*
 * Adds top spacing to vacancy snippet rows in a RecyclerView. Rows of any other view type get no
 * offsets. Within a run of consecutive snippet rows, only the first row gets topSpacing. The type
 * of the neighbouring row is read from the adapter, so the result depends on the current adapter
 * contents.
 */
package ru.melrivel.app2.features.search.ui.decorations

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.melrivel.app2.R

class LightVacanciesItemDecoration(
    private val topSpacing: Int,
    private val sideSpacing: Int,
) : RecyclerView.ItemDecoration(){

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val adapterPosition = parent.getChildAdapterPosition(view)
        // This is null when the RecyclerView has no layout manager, and null fails the check
        // below, so the row then gets no offsets.
        val viewType = parent.layoutManager?.getItemViewType(view)
        // отступы задаём только для item_vacancy_snippet, остальные item-ы не трогаем
        if (viewType != NEW_ITEM_VIEW_TYPE) {
            return
        }

        // отступ сверху получает только первый из подряд идущих item_vacancy_snippet
        val indexNeedSpacing = adapterPosition - 1
        val hasAbsoluteChanges = if (indexNeedSpacing in 0 until (parent.adapter?.itemCount ?: 0)) {
            parent.adapter?.getItemViewType(indexNeedSpacing) == NEW_ITEM_VIEW_TYPE
        } else {
            indexNeedSpacing >= 0
        }

        outRect.top = if (hasAbsoluteChanges) {
            0
        } else {
            topSpacing
        }

        outRect.left = if (viewType != null && viewType == NEW_ITEM_VIEW_TYPE) {
            0
        } else {
            sideSpacing
        }

        outRect.right = if (viewType != null && viewType == NEW_ITEM_VIEW_TYPE) {
            0
        } else {
            sideSpacing
        }
    }

    companion object {
        // viewType совпадает с id layout-а
        const val NEW_ITEM_VIEW_TYPE = R.layout.item_vacancy_snippet
    }
}
