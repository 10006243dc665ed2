package ru.melrivel.app2.features.resume.imported

import android.os.Looper
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.google.android.material.textfield.TextInputLayout
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import repository.ResumeListRepository
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.melrivel.app2.R
import ru.melrivel.app2.features.resume.imported.data.model.ImportResumeAdditionalData
import ru.melrivel.app2.features.resume.imported.ui.ImportResumeBottomSheetDialogFragment
import ru.melrivel.app2.features.resume.create.ui.resume.ResumeFragmentArgs
import importresume.ImportResumeCoordinator
import ru.melrivel.app2.shared.storage.auth.AuthStorage
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.AppTest
import backend.StandInBackend.Companion.IMPORT_FROM_URL

/**
 * The import-a-resume sheet (which a response to a vacancy opens) with its view model from the app's Koin:
 * "next" is enabled only with text in the field; a text the service cannot import (me/resume/import/from_url.json)
 * comes back as the error under the field, and an imported link refreshes the resume list before the resume opens.
 */
@RunWith(RobolectricTestRunner::class)
class ImportResumeSheetTest : AppTest() {

    private fun openSheet(): android.view.View {
        GlobalContext.get().get<AuthStorage>().setV4Token("stand-in")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val sheet = ImportResumeBottomSheetDialogFragment().apply {
            arguments = bundleOf("source" to "vacancy", "additional" to ImportResumeAdditionalData(null))
        }
        sheet.showNow(activity.supportFragmentManager, "import")
        return sheet.requireView()
    }

    /** The resumed fragment [name], wherever its nav host is (the returning user's MainFragment holds one). */
    private fun shown(activity: FragmentActivity, name: String): androidx.fragment.app.Fragment {
        fun walk(fm: androidx.fragment.app.FragmentManager): androidx.fragment.app.Fragment? = fm.fragments.firstNotNullOfOrNull {
            if (it.javaClass.simpleName == name && it.isResumed) it else walk(it.childFragmentManager)
        }
        AppBoot.runUntil(activity, backend) { walk(activity.supportFragmentManager) != null }
        return walk(activity.supportFragmentManager)!!
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end && !condition()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20)
        }
    }

    /**
     * The job from the booted app, as a signed-in user: the import route (ImportResumeCoordinator, whose
     * upload opens the sheet by its node importResumeDialogFragment) takes a link; the resume it imported
     * opens (action_global_resume_flow, the resume screen reading the route's soltaRaData) and the user's
     * resume list that the app holds has it.
     */
    @Test
    fun anImportedLinkOpensTheNewResumeWhichTheListHolds() {
        val activity = AppBoot.launch(60_000) { AppBoot.screens(it).any { name -> "SearchFragment" in name || name == "MainFragment" } }
        GlobalContext.get().get<AuthStorage>().setV4Token("stand-in")
        val before = backend.resumes.ids().size
        GlobalContext.get().get<ImportResumeCoordinator>().openImportFromSource("profile")
        val sheet = shown(activity, "ImportResumeBottomSheetDialogFragment").requireView()
        sheet.findViewById<EditText>(R.id.inputField).setText("https://example.com/resume/2")
        sheet.findViewById<android.view.View>(R.id.primaryButton).performClick()
        val resume = shown(activity, "ResumeFragment")
        val id = backend.resumes.ids().last()
        assertEquals(before + 1, backend.resumes.ids().size)
        assertEquals(id, ResumeFragmentArgs.fromBundle(resume.requireArguments()).resumeId)
        assertTrue(backend.requests.any { it.endsWith(IMPORT_FROM_URL) })
        val list = kotlinx.coroutines.runBlocking { GlobalContext.get().get<ResumeListRepository>().getResumeList() }
        assertTrue("list: ${list.map { it.id }}", list.any { it.id == id })
    }

    @Test
    fun aTextTheServiceCannotImportShowsItsErrorOnTheField() {
        val view = openSheet()
        val field = view.findViewById<EditText>(R.id.inputField)
        val next = view.findViewById<android.view.View>(R.id.primaryButton)
        field.setText("my resume")
        assertTrue(next.isEnabled)
        next.performClick()
        val layout = view.findViewById<TextInputLayout>(R.id.inputLayout)
        waitFor { layout.error != null }
        assertEquals("Paste a link to a resume", layout.error?.toString())
        assertTrue(backend.requests.any { it.endsWith(IMPORT_FROM_URL) })

        field.setText("")
        assertFalse(next.isEnabled)
    }

    @Test
    fun anImportedLinkRefreshesTheResumeListBeforeTheResumeOpens() {
        val view = openSheet()
        // the user's resume list, as the app has it cached once a screen showed it
        kotlinx.coroutines.runBlocking { GlobalContext.get().get<ResumeListRepository>().getResumeList() }
        view.findViewById<EditText>(R.id.inputField).setText("https://example.com/resume/1")
        // this tap's requests only (the backend also holds earlier tests' imports)
        val sent = backend.requests.size
        view.findViewById<android.view.View>(R.id.primaryButton).performClick()
        val refreshed = { backend.requests.drop(sent).dropWhile { !it.endsWith(IMPORT_FROM_URL) }.any { it.endsWith("/v4/me/resumes.json") } }
        waitFor { refreshed() }
        assertTrue("requests: ${backend.requests}", refreshed())
        assertEquals(null, view.findViewById<TextInputLayout>(R.id.inputLayout).error)
    }
}
