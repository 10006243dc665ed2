package ru.melrivel.app2.features.resume.imported

import android.os.Looper
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.google.android.material.textfield.TextInputLayout
import java.time.Duration
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.melrivel.app2.R
import ru.melrivel.app2.features.resume.imported.data.model.ImportResumeAdditionalData
import ru.melrivel.app2.features.resume.imported.ui.ImportResumeBottomSheetDialogFragment
import ru.melrivel.app2.shared.storage.auth.AuthStorage
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.StandInBackend
import ru.melrivel.app2.testenv.StandInBackend.Companion.IMPORT_FROM_URL

/**
 * The import-a-resume sheet (which a response to a vacancy opens) with its view model from the app's Koin:
 * "next" is enabled only with text in the field, and a link the service cannot import
 * (me/resume/import/from_url.json) comes back as the error under the field.
 */
@RunWith(RobolectricTestRunner::class)
class ImportResumeSheetTest {

    @Test
    fun aTextTheServiceCannotImportShowsItsErrorOnTheField() {
        GlobalContext.get().get<AuthStorage>().setV4Token("stand-in")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val sheet = ImportResumeBottomSheetDialogFragment().apply {
            arguments = bundleOf("source" to "vacancy", "additional" to ImportResumeAdditionalData(null))
        }
        sheet.showNow(activity.supportFragmentManager, "import")
        val view = sheet.requireView()
        val field = view.findViewById<EditText>(R.id.inputField)
        val next = view.findViewById<android.view.View>(R.id.primaryButton)

        field.setText("my resume")
        assertTrue(next.isEnabled)
        next.performClick()
        val end = System.currentTimeMillis() + 20_000
        val layout = view.findViewById<TextInputLayout>(R.id.inputLayout)
        while (System.currentTimeMillis() < end && layout.error == null) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20)
        }
        assertEquals("Paste a link to a resume", layout.error?.toString())
        assertTrue(backend.requests.any { it.endsWith(IMPORT_FROM_URL) })

        field.setText("")
        assertFalse(next.isEnabled)
    }

    /** The app's Koin ends with the test, so the next test's Application can start its own. */
    @After
    fun stopAppKoin() = stopKoin()

    companion object {
        private lateinit var backend: StandInBackend

        @BeforeClass @JvmStatic
        fun device() { backend = AppBoot.prepareDevice() }

        @AfterClass @JvmStatic
        fun closeBackend() = backend.close()
    }
}
