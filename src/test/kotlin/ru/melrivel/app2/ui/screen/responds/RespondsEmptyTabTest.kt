package ru.melrivel.app2.ui.screen.responds

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.auth.DataAuthInfo
import ru.melrivel.app2.components.models.token.DataApiV3Token
import ru.melrivel.app2.shared.managers.auth.AuthManager
import ru.melrivel.app2.shared.storage.auth.AuthStorage
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.AppTest

/**
 * My responses with an empty tab, from the profile of a signed-in returning user: the resume's responses, then
 * the Archive tab (no response there) shows its empty state and stays on it; its "find job" button opens the
 * search tab, and the Profile tab then shows the profile. Its own sandbox, as ProfileTabTest's.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["ru.melrivel.app2.testenv.respondsempty"], qualifiers = "w360dp-h640dp-xxhdpi")
class RespondsEmptyTabTest : AppTest() {

    @Test
    fun anEmptyTabShowsItsEmptyStateAndItsButtonOpensTheSearch() {
        AppBoot.launch(60_000) { AppBoot.screens(it).any { name -> name == "SearchFragment" || name == "MainFragment" } }
        val activity = AppBoot.launch(60_000) { "MainFragment" in AppBoot.screens(it) }
        GlobalContext.get().get<AuthManager>().saveAuthInfo(DataAuthInfo(42, DataApiV3Token("stand-in", 3600, "stand-in"), "stand-in")).subscribe()
        GlobalContext.get().get<AuthStorage>().setV4Token("stand-in")
        AppBoot.touch(activity.findViewById(R.id.profile_root))
        val row = AppBoot.waitFor { shown(activity, "ProfileFragment")?.findViewById<RecyclerView>(R.id.recycler_resume)?.getChildAt(0) }
        // the row's responses
        AppBoot.touch(row.findViewById(R.id.feedback_info))

        val responds = { shown(activity, "RespondsFragment") }
        AppBoot.runUntil(activity, backend) { responds()?.findViewById<RecyclerView>(R.id.recycler)?.childCount ?: 0 > 0 }
        AppBoot.touch(responds()!!.findViewById<TabLayout>(R.id.tabs).getTabAt(3)!!.view)
        val empty = AppBoot.waitFor { responds()?.findViewById<View>(R.id.textView_empty_list)?.takeIf { it.isShown } }
        assertEquals(activity.getString(R.string.responds_tab_archive_empty_title), (empty as TextView).text.toString())
        // It stays: two seconds later the empty Archive is still the screen shown
        val later = System.currentTimeMillis() + 2_000
        AppBoot.runUntil(activity, backend) { System.currentTimeMillis() > later }
        assertEquals(true, responds()?.findViewById<View>(R.id.button_find_job)?.isShown)

        AppBoot.touch(responds()!!.findViewById(R.id.button_find_job))
        // the search (SearchFragment, which goes on to the results of the search already run)
        val search = { AppBoot.screens(activity).any { it == "SearchFragment" || it == "SearchResultFragment" } }
        AppBoot.runUntil(activity, backend) { responds() == null && search() }
        // the Profile tab then shows the profile, not the list left or the search
        AppBoot.touch(activity.findViewById(R.id.profile_root))
        AppBoot.runUntil(activity, backend) { shown(activity, "ProfileFragment") != null && responds() == null && !search() }
    }

    /** The view of the resumed fragment named [name] in any of the activity's nav hosts. */
    private fun shown(activity: FragmentActivity, name: String): View? {
        fun find(fm: FragmentManager): View? = fm.fragments.firstNotNullOfOrNull { f ->
            f.view?.takeIf { f.javaClass.simpleName == name && f.isResumed } ?: find(f.childFragmentManager)
        }
        return find(activity.supportFragmentManager)
    }
}
