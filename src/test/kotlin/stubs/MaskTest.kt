package stubs

import android.app.Application
import android.view.ContextThemeWrapper
import android.widget.EditText
import org.robolectric.RuntimeEnvironment
import br.com.sapereaude.maskedEditText.MaskedEditText
import com.redmadrobot.inputmask.MaskedTextChangedListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The masked text fields lay typed digits out on their masks. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MaskTest {
    private val context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(),
        androidx.appcompat.R.style.Theme_AppCompat
    )

    @Test
    fun maskedEditTextFormatsDigitsAndKeepsThemRaw() {
        val field = MaskedEditText(context)
        field.mask = "+7 ### ### ## ##"

        field.setText("9161234567")
        assertEquals("+7 916 123 45 67", field.text.toString())
        assertEquals("9161234567", field.rawText)

        // already formatted text and stray characters give the same result; extra digits are dropped
        field.setText("+7 (916) 123-45-67 89")
        assertEquals("+7 916 123 45 67", field.text.toString())

        // a partial number shows only as far as it goes
        field.setText("916")
        assertEquals("+7 916", field.text.toString())

        // changing the mask lays the same digits out again
        field.setMask("## ### ### ## ##")
        assertEquals("91 6", field.text.toString())
    }

    @Test
    fun inputMaskListenerFormatsAndReportsWhetherTheMaskIsFilled() {
        val field = EditText(context)
        var last: Triple<Boolean, String, String>? = null
        val listener = MaskedTextChangedListener(
            "+7 [000] [000] [00] [00]", field, null,
            object : MaskedTextChangedListener.ValueListener {
                override fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String) {
                    last = Triple(maskFilled, extractedValue, formattedValue)
                }
            }
        )
        field.addTextChangedListener(listener)
        assertEquals(16, listener.acceptableTextLength())

        field.setText("916123")
        assertEquals("+7 916 123 ", field.text.toString())
        assertFalse(last!!.first)
        assertEquals("916123", last!!.second)

        field.setText("79161234567")
        assertEquals("+7 916 123 45 67", field.text.toString())
        assertTrue(last!!.first)
        assertEquals("9161234567", last!!.second)
    }
}
