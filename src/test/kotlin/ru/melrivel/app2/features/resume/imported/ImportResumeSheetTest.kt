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

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end && !condition()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20)
        }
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
        view.findViewById<android.view.View>(R.id.primaryButton).performClick()
        val imported = { backend.requests.indexOfLast { it.endsWith(IMPORT_FROM_URL) } }
        waitFor { imported() >= 0 && backend.requests.drop(imported()).any { it.endsWith("/v4/me/resumes.json") } }
        assertTrue("requests: ${backend.requests}", backend.requests.drop(imported()).any { it.endsWith("/v4/me/resumes.json") })
        assertEquals(null, view.findViewById<TextInputLayout>(R.id.inputLayout).error)
    }
}
