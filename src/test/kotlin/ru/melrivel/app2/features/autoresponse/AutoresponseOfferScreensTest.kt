/*
 * Boots the full app in each test, opens one autoresponse offer screen through the coordinator or
 * navigator taken from Koin, acts on it as a user would and waits for the effect. Screens are
 * located by shown, which walks resumed fragments depth-first through each child fragment manager,
 * so dialogs and nested screens are found wherever they sit. Each step polls through
 * AppBoot.waitFor, using lambdas that return null until the expected state holds. The motivation
 * test changes shared state partway through: it sets a v4 token and adds an autoresponse for
 * resume 7 to the backend.
 */
package ru.melrivel.app2.features.autoresponse

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.autoresponse.ui.AutoresponseInfoBottomSheetDialogFragmentArgs
import app.autoresponse6.AutoresponseNavigator
import backend.StandInAutoresponses
import messages.AutoresponseMessageSource
import navigation.AutoresponseCoordinator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.autoresponse.AutoresponseMetadata
import ru.melrivel.app2.components.models.autoresponse.AutoresponseSource
import ru.melrivel.app2.components.models.autoresponse.AutoresponseSourceType
import ru.melrivel.app2.components.models.message.MessageType
import ru.melrivel.app2.components.models.profile.DataModeratorStatus
import ru.melrivel.app2.components.models.resume.Resume
import ru.melrivel.app2.features.autoresponse.ui.auth.AutoresponseAuthFragment
import ru.melrivel.app2.features.autoresponse.ui.chooseresume.AutoresponseChooseSingleResumeFragment
import ru.melrivel.app2.features.autoresponse.ui.info.AutoresponseInfoBottomSheetDialogFragment
import ru.melrivel.app2.features.autoresponse.ui.motivation.AutoresponseMotivationDialog
import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseResumeData
import ru.melrivel.app2.shared.autoresponse.ui.motivator.AutoresponseMotivatorFragment
import ru.melrivel.app2.shared.autoresponse.ui.success.SuccessCreateAutoresponseBottomSheetDialogFragment
import ru.melrivel.app2.shared.storage.auth.AuthStorage
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.AppTest
import java.time.Duration

/**
 * The autoresponse offer screens in the started app, opened by the routes the app navigates by:
 * the info sheet (route autoresponseInfo) sends a signed-out user who turns autoresponse on to its
 * sign-in screen; the motivation dialog's "turn on" finds no resume it can be turned on for (the signed-in user's
 * only resume has it on already); the
 * motivator's "continue" opens the success sheet, whose button closes it; the chooser of several resumes
 * opens and its back closes it.
 */
@RunWith(RobolectricTestRunner::class)
class AutoresponseOfferScreensTest : AppTest() {

    /**
     * Resume 7 is pending moderation. It is also the resume the motivation test marks as already
     * having an autoresponse.
     */
    private val data = AutoresponseResumeData(7, DataModeratorStatus.PENDING, false)

    @Test
    fun infoSheetTurnOnSendsASignedOutUserToSignIn() {
        val activity = boot()
        // Navigates by route id with the bundle of the sheet's generated Args class, so the sheet
        // receives data and a resume-list source.
        GlobalContext.get().get<AutoresponseCoordinator>().navigate(
            R.id.autoresponseInfo,
            AutoresponseInfoBottomSheetDialogFragmentArgs(data, AutoresponseSource(AutoresponseSourceType.AUTORESPONSE_RESUME_LIST)).toBundle()
        )
        val sheet = AppBoot.waitFor { shown<AutoresponseInfoBottomSheetDialogFragment>(activity) }
        // The sheet's button is a Compose node, so it is found by its label through click rather
        // than by a view id.
        click(sheet.requireView(), activity.getString(R.string.autoresponse_info_general_button))
        // Reaching the auth fragment is the only check. No token has been set, so turning
        // autoresponse on must lead to sign-in.
        AppBoot.waitFor { shown<AutoresponseAuthFragment>(activity) }
    }

    @Test
    fun motivationDialogFindsNoResumeToTurnAutoresponseOn() {
        val activity = boot()
        val messages = mutableListOf<Pair<String, MessageType>>()
        // Every emitted message is kept as a text and type pair. The subscription is made before
        // any dialog opens, so messages from later steps are captured.
        GlobalContext.get().get<AutoresponseMessageSource>().messages.subscribe { messages += it.text to it.type }
        // Kept as a lambda so the same dialog can be opened twice, once signed out and once signed
        // in. It returns the dialog once it is resumed.
        val open = {
            GlobalContext.get().get<AutoresponseCoordinator>().navigate(
                R.id.autoresponseMotivationDialog,
                app.autoresponse2.AutoresponseMotivationDialogArgs(null, AutoresponseSource(AutoresponseSourceType.AUTORESPONSE_AFTER_RESP_BANNER)).toBundle()
            )
            AppBoot.waitFor { shown<AutoresponseMotivationDialog>(activity) }
        }
        // In the first, signed-out run, secondButton must close the dialog. Messages are not
        // checked for this run.
        val declined = open()
        declined.requireView().findViewById<View>(R.id.secondButton).performClick()
        AppBoot.waitFor { declined.takeIf { !it.isAdded } }

        // signed in, with autoresponse on for the user's only resume (7) already, so none can get one;
        // the dialog closes before the message shows
        GlobalContext.get().get<AuthStorage>().setV4Token("stand-in")
        // Adds an autoresponse for resume 7 to the backend's map, so the signed-in user's resume
        // counts as already having one.
        backend.autoresponses.autoresponses[7] = StandInAutoresponses.Autoresponse("manual", "2026-12-01 10:00:00")
        val dialog = open()
        // firstButton is the dialog's turn-on action. With no eligible resume, the expected
        // outcome is an error message rather than a new screen.
        dialog.requireView().findViewById<View>(R.id.firstButton).performClick()
        val shownMessage = AppBoot.waitFor { messages.firstOrNull() }
        // The first message must be the unavailable-resumes string with type ERROR.
        assertEquals(activity.getString(R.string.enable_autoresponse_resumes_uavailable) to MessageType.ERROR, shownMessage)
        // Detachment is waited for after the message, though the dialog may already be gone by
        // then.
        AppBoot.waitFor { dialog.takeIf { !it.isAdded } }
    }

    @Test
    fun motivatorContinueOpensTheSuccessSheet() {
        val activity = boot()
        GlobalContext.get().get<AutoresponseCoordinator>().navigate(
            R.id.autoresponseMotivatorFragment,
            android.os.Bundle().apply {
                // The arguments are put by hand under the keys resumeData and autoresponseSource,
                // without a generated Args class.
                putParcelable("resumeData", data)
                putParcelable("autoresponseSource", AutoresponseSource(AutoresponseSourceType.AUTORESPONSE_CREATE_RESUME_MOTIVATOR_B))
            }
        )
        val motivator = AppBoot.waitFor { shown<AutoresponseMotivatorFragment>(activity) }
        motivator.requireView().findViewById<View>(R.id.abContinue).performClick()
        // a motivator's source with no autoresponse created yet: the sheet's "empty" state
        val sheet = AppBoot.waitFor { shown<SuccessCreateAutoresponseBottomSheetDialogFragment>(activity) }
        val title = sheet.requireView().findViewById<TextView>(R.id.tvTitle)
        // The title is polled because it may be filled in after the sheet is shown. takeIf yields
        // null until the title equals the empty-state title.
        AppBoot.waitFor { title.text.toString().takeIf { it == activity.getString(R.string.autoresponses_error_dialog_title_empty) } }
        // actionButton must dismiss the sheet, which is checked by waiting for the sheet to be
        // detached.
        sheet.requireView().findViewById<View>(R.id.actionButton).performClick()
        AppBoot.waitFor { sheet.takeIf { !it.isAdded } }

        // a published resume's autoresponse, as the navigator opens the sheet after creating one
        GlobalContext.get().get<AutoresponseNavigator>().trackAutoresponse(data, AutoresponseMetadata(null, 3, true))
        // The first sheet was detached above, so this lookup can only find the sheet opened by
        // trackAutoresponse, whose title must be the success title.
        val success = AppBoot.waitFor { shown<SuccessCreateAutoresponseBottomSheetDialogFragment>(activity) }
        assertEquals(
            activity.getString(R.string.autoresponses_dialog_success_title),
            success.requireView().findViewById<TextView>(R.id.tvTitle).text.toString()
        )
    }

    @Test
    fun chooserOfTheUsersResumesOpensAndItsBackCloses() {
        val activity = boot()
        // Two resumes, both with autoresponse off, so the chooser receives more than one
        // candidate.
        val resumes = arrayListOf(Resume(id = 7, isEnabledAutoresponse = false), Resume(id = 8, isEnabledAutoresponse = false))
        GlobalContext.get().get<AutoresponseNavigator>()
            .sendAutoresponseList(resumes, AutoresponseSource(AutoresponseSourceType.AUTORESPONSE_RESUME_LIST))
        val chooser = AppBoot.waitFor { shown<AutoresponseChooseSingleResumeFragment>(activity) }
        // backButton must close the chooser without any resume being picked.
        chooser.requireView().findViewById<View>(R.id.backButton).performClick()
        AppBoot.waitFor { chooser.takeIf { !it.isAdded } }
    }

    /**
     * Allows up to 60 seconds until a screen whose name contains SearchFragment, or is exactly
     * MainFragment, is shown.
     */
    private fun boot(): FragmentActivity =
        AppBoot.launch(60_000) { AppBoot.screens(it).any { name -> "SearchFragment" in name || name == "MainFragment" } }

    /**
     * Returns the first resumed fragment of type T in the depth-first order given by resumed, or
     * null, so that waitFor keeps polling.
     */
    private inline fun <reified T : Fragment> shown(activity: FragmentActivity): T? =
        resumed(activity.supportFragmentManager.fragments).filterIsInstance<T>().firstOrNull()

    /**
     * Lists each parent before its children. A fragment that is not resumed is skipped together
     * with all of its children.
     */
    private fun resumed(fragments: List<Fragment>): List<Fragment> =
        fragments.filter { it.isResumed }.flatMap { listOf(it) + resumed(it.childFragmentManager.fragments) }

    /** Taps the Compose button labelled [label], as a user would. */
    private fun click(composeView: View, label: String) {
        // Depth-first search for a node that has a click action and some Text entry equal to
        // label. Nodes without Text are treated as having an empty list.
        fun find(node: SemanticsNode): SemanticsNode? =
            node.takeIf {
                SemanticsActions.OnClick in it.config &&
                    it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { text -> text.text == label }
            } ?: node.children.firstNotNullOfOrNull(::find)
        // The Compose view's first child is cast to ViewRootForTest to reach its semantics. Until
        // that root exists or the button is built, the lookup gives null and waitFor repeats it.
        val button = AppBoot.waitFor {
            ((composeView as ViewGroup).getChildAt(0) as? ViewRootForTest)?.semanticsOwner?.rootSemanticsNode?.let(::find)
        }
        // Invokes the node's click action directly. The !! fails if the action carries no lambda.
        button.config[SemanticsActions.OnClick].action!!.invoke()
    }
}
