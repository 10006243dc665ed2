/*
 * On each global layout pass, once the list has been measured, marks the vacancy buttons
 * scrollable, decides whether they show, and calls the controller's ready hook if vacancy layout
 * is already done.
 */
package vacancy.ui

import android.view.ViewTreeObserver
import ru.melrivel.app2.features.vacancy.ui.vacancy.VacancyButtonsScrollController

class VacancyLayoutListener(val vacancyButtonsScrollController: VacancyButtonsScrollController): ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // A zero height means the list is not yet measured, so the whole pass is skipped.
        if (vacancyButtonsScrollController.recyclerView.height > 0) {
            vacancyButtonsScrollController.vacancyButtonsScrollable = true
            // Buttons show when content is at least as tall as the list, so a range of 1200
            // against a height of 800 gives true.
            vacancyButtonsScrollController.buttonsVisible =
                vacancyButtonsScrollController.recyclerView.computeVerticalScrollRange() >= vacancyButtonsScrollController.recyclerView.height
            if (vacancyButtonsScrollController.vacancyLayoutDone) {
                vacancyButtonsScrollController.onVacancyLayoutReady()
            }
        }
    }
}
