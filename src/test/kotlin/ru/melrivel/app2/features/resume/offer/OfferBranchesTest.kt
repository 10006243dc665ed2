package ru.melrivel.app2.features.resume.offer

import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import ru.melrivel.app2.R
import ru.melrivel.app2.shared.storage.auth.AuthStorage
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.AppTest

/**
 * The resume's offer branches (app_bottom's esputnikOfferBranchesFragment, which nothing built opens): "add" opens
 * the industries of v4 offer_branches.json (IndustrySelector.openIndustries), an industry its branches
 * (openIndustryCategory); the branch ticked comes back to the first screen, whose save sends it
 * (me/resume/offer_branches/set.json) and opens the result screen (openIndustrySelection) with its title.
 */
@RunWith(RobolectricTestRunner::class)
class OfferBranchesTest : AppTest() {

    private lateinit var activity: FragmentActivity

    @Test
    fun aTickedBranchIsSavedToTheResume() {
        activity = AppBoot.launch(60_000) { AppBoot.screens(it).any { n -> "SearchFragment" in n || n == "MainFragment" } }
        GlobalContext.get().get<AuthStorage>().setV4Token("stand-in")
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController
            .navigate(R.id.esputnikOfferBranchesFragment, bundleOf("industryId" to 7))

        tap("OfferBranchesFragment", activity.getString(R.string.offer_industries_add))
        tap("OfferBranchesIndustryFragment", "Retail")
        tap("OfferBranchesSpecializationFragment", "Groceries")
        activity.onBackPressedDispatcher.onBackPressed()
        AppBoot.runUntil(activity, backend) { "OfferBranchesSpecializationFragment" !in AppBoot.screens(activity) }
        activity.onBackPressedDispatcher.onBackPressed()
        AppBoot.runUntil(activity, backend) { "OfferBranchesIndustryFragment" !in AppBoot.screens(activity) }

        tap("OfferBranchesFragment", "Save")
        AppBoot.await(activity, backend, "OfferBranchesSuccessFragment")
        assertEquals(listOf(11), backend.offerBranches.saved[7])
        assertEquals(true, label("OfferBranchesSuccessFragment", "The industry is saved") != null)

        // "Close" leaves the whole flow, back to where it was opened.
        tap("OfferBranchesSuccessFragment", "Close")
        AppBoot.runUntil(activity, backend) { AppBoot.screens(activity).none { "OfferBranches" in it } }
    }

    /** The node labelled [label] on the Compose screen [screen] once it shows, clickable if [clickable]. */
    private fun label(screen: String, label: String, clickable: Boolean = false): SemanticsNode? {
        fun find(node: SemanticsNode): SemanticsNode? =
            node.takeIf {
                (!clickable || SemanticsActions.OnClick in it.config) &&
                    it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { text -> text.text == label }
            } ?: node.children.firstNotNullOfOrNull(::find)
        val view = AppBoot.await(activity, backend, screen).requireView()
        var node: SemanticsNode? = null
        AppBoot.runUntil(activity, backend) {
            node = ((view as ViewGroup).getChildAt(0) as? ViewRootForTest)?.semanticsOwner?.rootSemanticsNode?.let(::find)
            node != null
        }
        return node
    }

    private fun tap(screen: String, text: String) =
        label(screen, text, clickable = true)!!.config[SemanticsActions.OnClick].action!!.invoke()
}
