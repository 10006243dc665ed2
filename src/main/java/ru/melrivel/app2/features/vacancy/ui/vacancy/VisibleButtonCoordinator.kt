/*
 * Switches the vacancy action buttons between a floating overlay view and a button item placed in
 * a list section. Nothing changes until two things have happened, in either order: a layout pass
 * (ready) and a call to applyChange (applied). Then the buttons are placed, and a scroll listener
 * hides the overlay once the in-list buttons scroll up past it. shouldShow can turn everything off
 * at any time, but it only takes effect after applyChange.
 */
package ru.melrivel.app2.features.vacancy.ui.vacancy

import android.view.View
import android.view.ViewTreeObserver

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import com.xwray.groupie.Section

class VisibleButtonCoordinator(
    private val overlayButton: View,
    private val createButtonRecycler: () -> Item<*>,
    private val buttonsSection: Section,
    private val recyclerView: RecyclerView,
    private val adapter: GroupAdapter<GroupieViewHolder>
) {

    private val layoutManager: LinearLayoutManager
    private var scrollListener: RecyclerView.OnScrollListener? = null
    private val globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener
    private var applied: Boolean = false
    private var ready: Boolean = false
    var isOverlayBtnVisible: Boolean = true
    var isButtonRecyclerAdded: Boolean = true
    private var showButtons: Boolean = true


    init {
        // The cast throws if the recycler uses any other layout manager type.
        layoutManager = recyclerView.layoutManager as LinearLayoutManager

        // Layout may finish before or after applyChange, and whichever comes last runs the update.
        globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            ready = true
            if (applied) applyChange()
        }

        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    private fun updateButtons() {
        // Turning buttons off overrides both public flags, so the overlay becomes invisible and
        // the section is emptied.
        if (!showButtons) {
            isOverlayBtnVisible = false
            isButtonRecyclerAdded = false
        }
        overlayButton.applyOverlayVisibility(isOverlayBtnVisible)
        // A fresh item is created each time and replaces whatever the section held.
        if (isButtonRecyclerAdded) buttonsSection.update(
            listOf(createButtonRecycler())
        )
        else buttonsSection.clear()
    }

    fun applyChange() {
        applied = true
        if (!ready) return

        // The listener is removed so that later layout passes do not rerun the update.
        recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)

        updateButtons()

        addButtonCheckScrollListener()
    }

    private fun addButtonCheckScrollListener() {
        // Any earlier listener is dropped, so repeated applyChange calls leave only one attached.
        this.scrollListener?.run { recyclerView.removeOnScrollListener(this) }
        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                overlayButton.applyOverlayVisibility(showButtons && isBottomButtonsVisibleByScrollState())
            }
        }
        this.scrollListener = scrollListener
        recyclerView.addOnScrollListener(scrollListener)
    }

    // True while the buttons section is not reached yet or still lies at or below the overlay button
    private fun isBottomButtonsVisibleByScrollState(): Boolean {
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        val buttonsIndex = adapter.getAdapterPosition(buttonsSection)
        // While the buttons are not yet on screen, the overlay stands in for them.
        if (lastVisible != RecyclerView.NO_POSITION && lastVisible < buttonsIndex) return true

        val isBottom = IntArray(2).also {
            // If the section's view is not laid out, its top is taken as 0, which hides the
            // overlay unless the overlay also sits at 0.
            layoutManager.findViewByPosition(buttonsIndex)?.getLocationOnScreen(it)
        }.getOrNull(1) ?: 0

        val isUnder = IntArray(2).also {
            overlayButton.getLocationOnScreen(it)
        }.getOrNull(1) ?: 0

        // Example: a section top at y=1500 with the overlay at y=1400 keeps the overlay shown;
        // scrolling the section up to y=1300 hides it.
        return isBottom >= isUnder
    }

    private fun View.applyOverlayVisibility(visible: Boolean) {
        // Writes only on a real change and keeps isOverlayBtnVisible in step; INVISIBLE keeps the
        // overlay's layout space.
        if ((visibility == View.VISIBLE) != visible) {
            isOverlayBtnVisible = visible
            visibility = if (visible) View.VISIBLE else View.INVISIBLE
        }
    }

    fun shouldShow(show: Boolean) {
        showButtons = show
        if (applied) updateButtons()
    }
}
