/*
 * Layout change listener that asks the subway suggest fragment to adjust its result padding
 * whenever the watched view reports a layout change; the old and new bounds are ignored.
 */
package app.search.subway

import android.view.View
import ru.melrivel.app2.features.search.ui.suggest.subway.SubwaySuggestFragment

class SubwaySuggestLayoutObserver(
    private val subwayFragment: SubwaySuggestFragment
) :
    View.OnLayoutChangeListener {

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
        subwayFragment.adjustResultPadding()
    }
}
