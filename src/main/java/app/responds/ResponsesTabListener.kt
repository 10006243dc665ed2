package app.responds

import com.google.android.material.tabs.TabLayout
import ru.melrivel.app2.ui.screen.responds.fragment.RespondsFragment
import ru.melrivel.app2.ui.screen.responds.fragment.ResponseTab

/**
 * Forwards tab selection to the responses view; reselect and unselect are ignored.
 */
class ResponsesTabListener(val fragment: RespondsFragment) : TabLayout.d_2 {
    override fun a(tab: TabLayout.g_2) {
        // Every tab's tag is expected to be a ResponseTab, or the cast throws.
        val selectedTab = tab.a as ResponseTab
        fragment.responsesView().selectTab(selectedTab)
    }
    override fun b(tab: TabLayout.g_2) = Unit
    override fun c(tab: TabLayout.g_2) = Unit
}
