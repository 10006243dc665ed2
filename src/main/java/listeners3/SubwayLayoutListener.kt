/*
 * Layout-change listener that recomputes a subway fragment's list padding whenever the listened
 * view reports a layout change.
 */
package listeners3

import android.view.View
import android.view.View.OnLayoutChangeListener
import ru.melrivel.app2.features.search.ui.subwayradius.subway.SubwayFragment

class SubwayLayoutListener(
    private val fragment: SubwayFragment
) : OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // The reported old and new bounds are not compared, so padding is recomputed on every
        // callback.
        fragment.updateListPadding()
    }
}
