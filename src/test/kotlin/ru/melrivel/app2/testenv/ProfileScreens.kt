/*
 * Drives the booted app to its profile screen and reads or touches what it shows. signedInProfile
 * waits for the start flow and writes a signed-in state through the AuthManager and AuthStorage
 * bound in the app's Koin, then taps the profile tab. shown searches nested fragment managers for
 * a resumed fragment. firstRow, composeTexts and press then reach into its RecyclerView or,
 * through root, its Compose semantics tree. pickSuggestion and press advance the main looper
 * between steps so the UI has reacted before the next read.
 */
package ru.melrivel.app2.testenv

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.auth.DataAuthInfo
import ru.melrivel.app2.components.models.token.DataApiV3Token
import ru.melrivel.app2.shared.managers.auth.AuthManager
import ru.melrivel.app2.shared.storage.auth.AuthStorage

/** The signed-in profile and the Compose resume screen, as the resume job tests reach, read and touch them. */
object ProfileScreens {

    /** A returning user signed in (as LoginActivity leaves it) taps the profile tab. */
    fun signedInProfile(): FragmentActivity {
        // The first launch returns once the start flow shows SearchFragment or MainFragment; the
        // second waits until MainFragment itself is shown.
        AppBoot.launch(60_000) { AppBoot.screens(it).any { name -> name == "SearchFragment" || name == "MainFragment" } }
        val activity = AppBoot.launch(60_000) { "MainFragment" in AppBoot.screens(it) }
        // The save is an Rx source and runs only once subscribed.
        GlobalContext.get().get<AuthManager>().saveAuthInfo(DataAuthInfo(42, DataApiV3Token("stand-in", 3600, "stand-in"), "stand-in")).subscribe()
        // The v4 token is written on its own; the auth info above does not set it.
        GlobalContext.get().get<AuthStorage>().setV4Token("stand-in")
        // The auth state is written before this tap, so the profile opens as signed in.
        AppBoot.touch(activity.findViewById(R.id.profile_root))
        return activity
    }

    /**
     * Null while the profile isn't resumed, the list isn't there, or the list has no rows yet.
     */
    fun firstRow(activity: FragmentActivity): View? =
        shown(activity, "ProfileFragment")?.view?.findViewById<RecyclerView>(R.id.recycler_resume)?.getChildAt(0)

    /**
     * Depth-first in child order: returns v itself if it is a Compose root, otherwise the first
     * root found among its descendants.
     */
    fun root(v: View): RootForTest? = v as? RootForTest ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }

    /** The texts the Compose content under [view] shows. */
    fun composeTexts(view: View): List<String> = root(view)?.semanticsOwner?.unmergedRootSemanticsNode?.let { node ->
        val out = mutableListOf<String>()
        // The unmerged tree holds every node's own texts; they are collected in pre-order, and
        // each entry of a node with several texts is added.
        fun walk(n: SemanticsNode) { n.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }; n.children.forEach(::walk) }
        walk(node); out
    }.orEmpty()

    /** The resumed fragment named [name] in any of the activity's nav hosts. */
    fun shown(activity: FragmentActivity, name: String): Fragment? {
        // A fragment with the right name that isn't resumed is skipped, but its child fragments
        // are still searched.
        fun find(fm: FragmentManager): Fragment? = fm.fragments.firstNotNullOfOrNull { f ->
            f.takeIf { it.javaClass.simpleName == name && it.isResumed } ?: find(f.childFragmentManager)
        }
        return find(activity.supportFragmentManager)
    }

    /** In the suggester [screen]: [typed] typed, then a touch on the [suggestion] it lists. */
    fun pickSuggestion(activity: FragmentActivity, screen: String, typed: String, suggestion: String) {
        val suggester = AppBoot.await(activity, AppTest.backend, screen).requireView()
        suggester.findViewById<EditText>(R.id.etSuggestInput).setText(typed)
        val list = suggester.findViewById<RecyclerView>(R.id.rvSuggestResult)
        // Waits until a view's whole text equals the suggestion; a row showing it only as part of
        // a longer text never matches.
        AppBoot.runUntil(activity, AppTest.backend) { viewWithText(list, suggestion) != null }
        // The matched TextView is mapped to its list row, so the touch lands on the row's own
        // view.
        AppBoot.touch(list.findContainingItemView(viewWithText(list, suggestion)!!)!!)
    }

    /** A finger pressed and lifted on the Compose text [text] under [view] (scrolled to first, as a user scrolls to it). */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    fun press(view: View, text: String) {
        val root = root(view)!!
        val rootView = root as View
        // Advances the main looper's clock by 50 ms, running what falls due.
        fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // Measures and searches again on each call, because scrolling and layout move the node;
        // throws if no node's text equals text exactly.
        fun node(): SemanticsNode {
            root.measureAndLayoutForTest()
            fun find(n: SemanticsNode): SemanticsNode? =
                n.takeIf { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == text } } ?: n.children.firstNotNullOfOrNull(::find)
            return requireNotNull(find(root.semanticsOwner.unmergedRootSemanticsNode)) { "no $text to press" }
        }
        // For example, a node whose bottom is at 1200 px in a root 1000 px high gives 200, and the
        // nearest ancestor able to scroll scrolls by 200 px down; without such an ancestor nothing
        // scrolls.
        val below = node().boundsInRoot.bottom - rootView.height
        if (below > 0) generateSequence(node()) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.ScrollBy) != null }
            ?.let { it.config[SemanticsActions.ScrollBy].action!!.invoke(0f, below) }
        idle()
        // Read after the scroll and idle, so the touch lands where the node now is.
        val at = node().boundsInRoot.center
        val time = android.os.SystemClock.uptimeMillis()
        // Down and up at the same point, 50 ms apart in event time, make a tap rather than a drag.
        rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, at.x, at.y, 0))
        idle()
        rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, at.x, at.y, 0))
        idle()
    }

    /**
     * Depth-first; a TextView matches only on its whole text.
     */
    fun viewWithText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { viewWithText(view.getChildAt(it), text) }
        else -> null
    }
}
