/*
 * Keeps floating vacancy buttons shown or hidden while the list scrolls, comparing the on-screen
 * top of the buttons section with the top of the floating container. Visibility is written to the
 * view and to the controller only when it changes.
 */
package vacancy.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.melrivel.app2.features.vacancy.ui.vacancy.VacancyButtonsScrollController

class VacancyScrollListener(val vacancyButtonsScrollController: VacancyButtonsScrollController) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val linearLayoutManager = vacancyButtonsScrollController.layoutManager
        // NO_POSITION when no item is visible, which also takes the measuring path below.
        val lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()
        val position = vacancyButtonsScrollController.adapter.positionOf(
            vacancyButtonsScrollController.buttonsSection
        )
        val right: Boolean
        val buttonsContainerView = vacancyButtonsScrollController.container
        // The floating buttons stay shown until the buttons section reaches their position on screen
        if (lastVisibleItemPosition == RecyclerView.NO_POSITION || lastVisibleItemPosition >= position) {
            // Null when the section is not laid out, leaving its coordinates at zero, so buttons
            // stay shown only if the container's top is at or above the screen's top.
            val sb = linearLayoutManager.findViewByPosition(position)
            val buttonsVisisble = IntArray(2)
            sb?.getLocationOnScreen(buttonsVisisble)
            val buttons = IntArray(2)
            buttonsContainerView.getLocationOnScreen(buttons)
            // With the section at y 1500 and the container at 1400 the buttons stay shown, and
            // with the section at 1300 they hide.
            right = (buttonsVisisble.getOrNull(1) ?: 0) >= (buttons.getOrNull(1) ?: 0)
        } else {
            right = true
        }
        // Compares current and wanted visibility so unchanged states cause no writes.
        if (buttonsContainerView.visibility == View.VISIBLE != right) {
            vacancyButtonsScrollController.buttonsVisible = right
            // INVISIBLE keeps the container's layout space while hiding it.
            buttonsContainerView.visibility = if (right) View.VISIBLE else View.INVISIBLE
        }
    }
}
