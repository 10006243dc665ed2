/*
 * Forwards TabLayout selections to the responds fragment's responses view, using each tab's tag as
 * the ResponseTab to select.
 */
package app.responds

import com.google.android.material.tabs.TabLayout
import ru.melrivel.app2.ui.screen.responds.fragment.RespondsFragment
import ru.melrivel.app2.ui.screen.responds.fragment.ResponseTab

class ResponsesTabListener(val fragment: RespondsFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        // A tab whose tag is null or not a ResponseTab makes this cast throw.
        val selectedTab = tab.tag as ResponseTab
        fragment.responsesView().selectTab(selectedTab)
    }
    /**
     * Only selection changes the view, so unselect and reselect return Unit.
     */
    override fun onTabUnselected(tab: TabLayout.Tab) = Unit
    override fun onTabReselected(tab: TabLayout.Tab) = Unit
}
