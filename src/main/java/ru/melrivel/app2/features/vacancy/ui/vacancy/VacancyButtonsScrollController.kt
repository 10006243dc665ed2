/*
 * Shows or hides a container above a vacancy RecyclerView and fills or clears its ButtonsSection.
 * After construction the controller waits for a global layout pass through VacancyLayoutListener.
 * When onLayoutReady runs with ready set, it stops listening, applies the visibility flags and
 * attaches one VacancyScrollListener. updateVisibility pushes the enabled, visible and
 * buttonsVisible flags onto the views.
 */
package ru.melrivel.app2.features.vacancy.ui.vacancy

import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import items.ButtonsSection
import items.ItemHolder
import items.ItemsAdapter
import items.ListItem
import vacancy.ui.VacancyLayoutListener
import vacancy.ui.VacancyScrollListener

class VacancyButtonsScrollController(
    val container: FrameLayout,
    val itemsSupplier: () -> ListItem<*>,
    val buttonsSection: ButtonsSection,
    val recyclerView: RecyclerView,
    val adapter: ItemsAdapter<ItemHolder>,
) {
    /**
     * The cast throws if the RecyclerView has no LinearLayoutManager, so one must be set before
     * this controller is built.
     */
    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
    val layoutListener = VacancyLayoutListener(this)

    var scrollListener: VacancyScrollListener? = null
    /**
     * layoutDone records that a layout pass happened even when ready is still false.
     */
    var layoutDone = false
    var ready = false

    var enabled: Boolean = true

    var visible: Boolean = true

    var buttonsVisible: Boolean = true

    init {
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    fun onLayoutReady() {
        layoutDone = true
        // While ready is false the layout listener stays registered, so a later layout pass calls
        // this method again.
        if (!ready) {
            return
        }
        // Unregistering first means later layout passes cannot attach more scroll listeners.
        recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        updateVisibility()
        // Any earlier scroll listener is removed, so repeated calls leave exactly one attached.
        scrollListener?.let(recyclerView::removeOnScrollListener)
        scrollListener = VacancyScrollListener(this).apply(recyclerView::addOnScrollListener)
    }

    // While disabled, both the container and the buttons stay hidden
    fun updateVisibility() {
        if (!enabled) {
            visible = false
            buttonsVisible = false
        }
        if (container.isVisible != visible) {
            // INVISIBLE, unlike GONE, keeps the container's space in the layout.
            container.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        }
        if (buttonsVisible) {
            // Each call asks itemsSupplier for a fresh item and passes it as a one-element list.
            buttonsSection.found(listOf(itemsSupplier()))
        } else {
            buttonsSection.clear()
        }
    }
}
