/*
 * Drives the professional areas flow through the booted app's Compose screens: it opens the areas
 * screen for resume 7, picks an industry and a specialization, comes back by two back presses,
 * saves, and then checks what the backend stored and the dialog's message. The tap helper searches
 * the screen's semantics tree for a clickable node carrying the exact label and calls its click
 * action directly, re-reading the tree each round until the node shows. The activity field is set
 * at the start of the test and read by host and tap, so both may run only after the launch.
 */
package ru.melrivel.app2.features.professional

import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import backend.StandInProfessionalAreas
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import ru.melrivel.app2.R
import ru.melrivel.app2.shared.storage.auth.AuthStorage
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.AppTest

/**
 * The resume's professional areas (app_bottom's professionalAreasFragment, features.professional.areas): "add"
 * opens the industries of v4 professional_areas.json, an industry its specializations; the one ticked comes
 * back to the areas screen, whose save sends it (me/resume/professional_areas/set.json) and tells the resume
 * saved under its position.
 */
@RunWith(RobolectricTestRunner::class)
class ProfessionalAreasTest : AppTest() {

    /**
     * Assigned at 384; calling host or tap before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: FragmentActivity

    private fun host() = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment

    @Test
    fun aTickedSpecializationIsSavedToTheResume() {
        activity = AppBoot.launch(60_000) { AppBoot.screens(it).any { n -> "SearchFragment" in n || n == "MainFragment" } }
        GlobalContext.get().get<AuthStorage>().setV4Token("stand-in")
        // resumeId 7 is the key under which the saved areas are looked up at 398.
        host().navController.navigate(R.id.professionalAreasFragment, bundleOf("resumeId" to 7))

        // The label comes from resources so it matches the text the screen shows.
        tap("ProfessionalAreasFragment", activity.getString(R.string.featureProfessionals_areas_text_add))
        tap("ProfessionalIndustryFragment", "Development")
        tap("ProfessionalSpecializationFragment", "Backend developer")
        // Each back press waits until its screen has gone, so the second press does not act on a
        // screen still leaving.
        activity.onBackPressedDispatcher.onBackPressed()
        AppBoot.runUntil(activity, backend) { "ProfessionalSpecializationFragment" !in AppBoot.screens(activity) }
        activity.onBackPressedDispatcher.onBackPressed()
        AppBoot.runUntil(activity, backend) { "ProfessionalIndustryFragment" !in AppBoot.screens(activity) }

        tap("ProfessionalAreasFragment", activity.getString(R.string.featureProfessionals_areas_add_button))
        // The shown dialog marks the save as finished, so the backend's record can be read.
        AppBoot.runUntil(activity, backend) { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Exactly one id is stored for resume 7.
        assertEquals(listOf(112), backend.professionalAreas.saved[7])
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("The resume “Developer” is saved", dialog.findViewById<TextView>(android.R.id.message).text.toString())
    }

    /** Taps the row or button labelled [label] on the Compose screen [screen], once it shows. */
    private fun tap(screen: String, label: String) {
        // Depth-first: the node itself if it has an OnClick action and any Text entry equal to
        // label, otherwise the first match among its children in order. getOrElse with an empty
        // list keeps nodes without text from throwing.
        fun find(node: SemanticsNode): SemanticsNode? =
            node.takeIf {
                SemanticsActions.OnClick in it.config &&
                    it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { text -> text.text == label }
            } ?: node.children.firstNotNullOfOrNull(::find)
        val view = AppBoot.await(activity, backend, screen).requireView()
        var node: SemanticsNode? = null
        AppBoot.runUntil(activity, backend) {
            // The fragment's first child is expected to be the Compose root; the safe cast yields
            // null until it is, and the loop tries again.
            node = ((view as ViewGroup).getChildAt(0) as? ViewRootForTest)?.semanticsOwner?.rootSemanticsNode?.let(::find)
            node != null
        }
        // Calls the click action directly instead of sending touch events; the double bang fails
        // if the action is null.
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }
}
