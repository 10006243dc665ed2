/*
 * Supplies pixel sizes for margins and the divider, read from the dimension resources of the given
 * RecyclerView. Each size is resolved on first access and kept after that.
 */
package ru.melrivel.app2.features.profile.ui.utils

import android.content.res.Resources
import androidx.recyclerview.widget.RecyclerView
import ru.melrivel.app2.R

class NewProfileDecorationHelper(
    val recyclerView: RecyclerView
) {
    private val resources: Resources
        get() = recyclerView.resources

    /**
     * getDimensionPixelSize turns the dimension into whole pixels for the current display, so
     * these values fit view offsets directly.
     */
    val mediumMargin: Int by lazy { resources.getDimensionPixelSize(R.dimen.margin_medium) }
    val smallMediumMargin: Int by lazy { resources.getDimensionPixelSize(R.dimen.margin_small_medium) }
    val smallMargin: Int by lazy { resources.getDimensionPixelSize(R.dimen.margin_small) }
    val verySmallMargin: Int by lazy { resources.getDimensionPixelSize(R.dimen.margin_very_small) }
    val dividerSize: Int by lazy { resources.getDimensionPixelSize(R.dimen.divider_size) }

}
