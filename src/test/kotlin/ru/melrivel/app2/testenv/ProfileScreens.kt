package ru.melrivel.app2.testenv

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import org.koin.core.context.GlobalContext
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.auth.DataAuthInfo
import ru.melrivel.app2.components.models.token.DataApiV3Token
import ru.melrivel.app2.shared.managers.auth.AuthManager
import ru.melrivel.app2.shared.storage.auth.AuthStorage

/** The signed-in profile and the Compose resume screen, as the resume job tests reach and read them. */
object ProfileScreens {

    /** A returning user signed in (as LoginActivity leaves it) taps the profile tab. */
    fun signedInProfile(): FragmentActivity {
        AppBoot.launch(60_000) { AppBoot.screens(it).any { name -> name == "SearchFragment" || name == "MainFragment" } }
        val activity = AppBoot.launch(60_000) { "MainFragment" in AppBoot.screens(it) }
        GlobalContext.get().get<AuthManager>().saveAuthInfo(DataAuthInfo(42, DataApiV3Token("stand-in", 3600, "stand-in"), "stand-in")).subscribe()
        GlobalContext.get().get<AuthStorage>().setV4Token("stand-in")
        AppBoot.touch(activity.findViewById(R.id.profile_root))
        return activity
    }

    fun firstRow(activity: FragmentActivity): View? =
        shown(activity, "ProfileFragment")?.view?.findViewById<RecyclerView>(R.id.recycler_resume)?.getChildAt(0)

    fun root(v: View): RootForTest? = v as? RootForTest ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }

    /** The texts the Compose content under [view] shows. */
    fun composeTexts(view: View): List<String> = root(view)?.semanticsOwner?.unmergedRootSemanticsNode?.let { node ->
        val out = mutableListOf<String>()
        fun walk(n: SemanticsNode) { n.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }; n.children.forEach(::walk) }
        walk(node); out
    }.orEmpty()

    /** The resumed fragment named [name] in any of the activity's nav hosts. */
    fun shown(activity: FragmentActivity, name: String): Fragment? {
        fun find(fm: FragmentManager): Fragment? = fm.fragments.firstNotNullOfOrNull { f ->
            f.takeIf { it.javaClass.simpleName == name && it.isResumed } ?: find(f.childFragmentManager)
        }
        return find(activity.supportFragmentManager)
    }
}
