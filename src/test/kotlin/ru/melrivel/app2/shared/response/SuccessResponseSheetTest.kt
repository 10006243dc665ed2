/*
 * Boots the whole app under Robolectric, navigates the nav host to the success sheet with a
 * General dialog type, finds the sheet's Compose texts through the semantics tree and triggers the
 * positive button. Two helpers do the searching. shown lists the host's resumed child fragments.
 * node walks the semantics tree depth-first for a node with matching text, retrying through
 * AppBoot.waitFor until the Compose content exists.
 */
package ru.melrivel.app2.shared.response

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import ru.melrivel.app2.R
import ru.melrivel.app2.shared.response.models.SuccessResponseDialogType
import ru.melrivel.app2.shared.response.ui.SuccessCreateResponseBottomSheetDialog
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.AppTest
import storage.RatingStorageContract

/**
 * The success-response sheet, app_bottom's successCreateResponseBottomSheetDialog, in the started app:
 * after a response with a published resume it says so, and its button closes it; the closing runs the
 * survey check, which offers a first-time user the survey and marks it shown for this version.
 */
@RunWith(RobolectricTestRunner::class)
class SuccessResponseSheetTest : AppTest() {

    @Test
    fun publishedResumeSheetSaysSoAndItsButtonClosesIt() {
        // Waits up to 60 000 ms until the search or main screen is present, so the nav graph is
        // ready before navigating.
        val activity = AppBoot.launch(60_000) { AppBoot.screens(it).any { name -> "SearchFragment" in name || name == "MainFragment" } }
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        host.navController.navigate(
            R.id.successCreateResponseBottomSheetDialog,
            bundleOf("dialogType" to SuccessResponseDialogType.General(7, 3, isResumePublished = true))
        )
        // Polls the host's children until a resumed fragment of the sheet's class appears.
        val sheet = AppBoot.waitFor { shown(host).filterIsInstance<SuccessCreateResponseBottomSheetDialog>().firstOrNull() }
        // The lookup itself is the check that the published-resume title is shown; its result is
        // not used.
        node(sheet.requireView(), activity.getString(R.string.dialog_success_response_general_resume_published_title_text), click = false)
        // The button is triggered through its OnClick semantics action rather than a view click;
        // the !! fails the test if the action carries no lambda.
        node(sheet.requireView(), activity.getString(R.string.dialog_success_response_general_positive_text), click = true)
            .config[SemanticsActions.OnClick].action!!.invoke()
        // Closing is seen as the sheet fragment no longer being added.
        AppBoot.waitFor { sheet.takeIf { !it.isAdded } }
        // The version string is read back from RatingStorageContract in the app's Koin after the
        // close path has run.
        assertEquals("5.98.1", runBlocking { GlobalContext.get().get<RatingStorageContract>().getSurveyShownVersion() })
    }

    private fun shown(host: Fragment): List<Fragment> =
        host.childFragmentManager.fragments.filter { it.isResumed }

    /** The Compose node showing [label] (clickable when [click]). */
    private fun node(composeView: View, label: String, click: Boolean): SemanticsNode {
        // Depth-first search. A node matches when its text list holds exactly the label and, if
        // click is set, it has an OnClick action. Otherwise the first matching descendant wins.
        fun find(node: SemanticsNode): SemanticsNode? =
            node.takeIf {
                (!click || SemanticsActions.OnClick in it.config) &&
                    it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { text -> text.text == label }
            } ?: node.children.firstNotNullOfOrNull(::find)
        // The ComposeView's first child is cast to ViewRootForTest to reach its semantics owner. A
        // null anywhere along the chain makes the block return null, so waitFor tries again.
        return AppBoot.waitFor {
            ((composeView as ViewGroup).getChildAt(0) as? ViewRootForTest)?.semanticsOwner?.rootSemanticsNode?.let(::find)
        }
    }
}
