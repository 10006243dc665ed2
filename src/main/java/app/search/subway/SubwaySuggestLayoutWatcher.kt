/*
 * Calls adjustResultPadding on the subway suggest fragment each time the view it is attached to
 * reports a layout change; the bounds passed in are not used.
 */
package app.search.subway

import android.view.View
import ru.melrivel.app2.features.search.ui.suggest.subway.SubwaySuggestFragment

class SubwaySuggestLayoutWatcher(
  private val subwayFragment: SubwaySuggestFragment
) : View.OnLayoutChangeListener {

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
