package ru.melrivel.app2.features.profile.settings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.auth.DataAuthInfo
import ru.melrivel.app2.components.models.token.DataApiV3Token
import ru.melrivel.app2.features.profile.settings.ui.diploma.ProfileDiplomaFragment
import ru.melrivel.app2.shared.managers.auth.AuthManager
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.AppTest
import java.io.File

/**
 * The profile's diploma editor (app_bottom's profileDiplomaFragment, which no code routes to, opened with a new
 * entry's id -1): saving with neither a file nor a link is refused; the name typed, the year picked and the file
 * the device's document picker hands back are sent to v4 me/profile/certificate/create.json, and the editor closes;
 * opened again for that diploma, it shows them.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileDiplomaTest : AppTest() {

    @Test
    fun aNewDiplomaNeedsAFileAndIsSentToTheProfileAndTheEditorCloses() {
        AppBoot.launch(60_000) { AppBoot.screens(it).any { name -> name == "SearchFragment" || name == "MainFragment" } }
        val activity = AppBoot.launch(60_000) { "MainFragment" in AppBoot.screens(it) }
        val koin = GlobalContext.get()
        backend.tokens += TOKEN
        koin.get<AuthManager>().saveAuthInfo(DataAuthInfo(42, DataApiV3Token("v3-$TOKEN", 3600, "s"), TOKEN)).subscribe()

        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        host.navController.navigate(R.id.profileDiplomaFragment, bundleOf("id" to -1))
        var editor: Fragment? = null
        AppBoot.runUntil(activity, backend) {
            editor = shown(activity.supportFragmentManager); editor?.view?.findViewById<View>(R.id.btnAction)?.isShown == true
        }
        val view = editor!!.requireView()
        view.findViewById<EditText>(R.id.etName).setText("Bachelor of Physics")
        view.findViewById<View>(R.id.yearField).performClick()
        AppBoot.runUntil(activity, backend) { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.datePickerAction).performClick()
        AppBoot.runUntil(activity, backend) { view.findViewById<EditText>(R.id.yearField).text.isNotEmpty() }

        // neither a file nor a link: refused, marked on the file's line
        view.findViewById<View>(R.id.btnAction).performClick()
        AppBoot.runUntil(activity, backend) { view.findViewById<TextView>(R.id.tvLimits).error != null }
        assertFalse(CREATE in backend.bodies)

        // the document picker answers with a PDF
        view.findViewById<View>(R.id.abFileAction).performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertTrue("picker: ${picker?.intent}", picker?.intent?.action == Intent.ACTION_GET_CONTENT)
        val file = File.createTempFile("diploma", ".pdf").apply { writeText("%PDF-1.4") }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        AppBoot.runUntil(activity, backend) { view.findViewById<View>(R.id.clFile).isShown }

        val year = view.findViewById<EditText>(R.id.yearField).text.toString()
        view.findViewById<View>(R.id.btnAction).performClick()
        AppBoot.runUntil(activity, backend) { "ProfileDiplomaFragment" !in AppBoot.screens(activity) }
        val body = backend.bodies.getValue(CREATE)
        assertTrue(body, listOf("Bachelor of Physics", file.name).all { it in body })

        // Opened again for that diploma (its id in the profile), the editor shows its name, year and file as the profile keeps them
        host.navController.navigate(R.id.profileDiplomaFragment, bundleOf("id" to backend.profile.entries.getValue("certificate").single().get("id").asInt))
        AppBoot.runUntil(activity, backend) { shown(activity.supportFragmentManager)?.view?.findViewById<View>(R.id.clFile)?.isShown == true }
        val again = shown(activity.supportFragmentManager)!!.requireView()
        assertEquals(listOf("Bachelor of Physics", year, ".pdf"), listOf(R.id.etName, R.id.yearField, R.id.tvFileExtension)
            .map { again.findViewById<TextView>(it).text.toString() })
    }

    private fun shown(fm: FragmentManager): Fragment? = fm.fragments.firstOrNull { it is ProfileDiplomaFragment && it.isResumed }
        ?: fm.fragments.firstNotNullOfOrNull { shown(it.childFragmentManager) }

    private companion object {
        const val TOKEN = "v4-diploma"
        const val CREATE = "/v4/me/profile/certificate/create.json"
    }
}
