/*
 * Inflates each row layout in an activity themed with the app's theme, binds an item to it with
 * renderView, and checks what the row shows and what its clicks report.
 */
package ru.melrivel.app2.ui.screen

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.filter.companysize.DataFilterCompanySize
import ru.melrivel.app2.ui.screen.company_size.item.ItemCompanySize
import ru.melrivel.app2.ui.screen.search_result_near.item.ItemShowSwitchRelocation

/** List rows that reach their views through the kotlinx.android.synthetic accessors, on inflated layouts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SyntheticItemRowsTest {

    /**
     * The theme is set before setup so that inflated views resolve the app theme's attributes; the
     * FrameLayout only supplies layout params, since the view isn't attached.
     */
    private fun inflate(layout: Int): View {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        return LayoutInflater.from(activity).inflate(layout, FrameLayout(activity), false)
    }

    @Test
    fun companySizeRowShowsSelectionAndCapitalizedNameAndReportsItsPosition() {
        val view = inflate(R.layout.item_check_box)
        val data = DataFilterCompanySize(id = 3, name = "small business", isSelected = true)
        var clicked = -1

        // The position passed here is what the row's click hands back to the callback, checked
        // below as 4.
        ItemCompanySize(data) { clicked = it }.renderView(view, 4)

        val box = view.findViewById<CheckBox>(R.id.check_box)
        assertTrue(box.isChecked)
        assertEquals("Small business", box.text.toString())
        // Only the shown text is capitalized; the data object keeps its name.
        assertEquals("small business", data.name)
        view.findViewById<View>(R.id.root).performClick()
        assertEquals(4, clicked)
    }

    @Test
    fun relocationAndSwitchButtonsFollowTheirOwnFlags() {
        val view = inflate(R.layout.item_show_switch_relocation)
        var relocationClicks = 0

        // The two flags are set opposite ways to show each button follows its own flag; only
        // relocation clicks are counted.
        ItemShowSwitchRelocation(
            canShowRelocation = true,
            canShowSwitch = false,
            onShowRelocationClick = { relocationClicks++ },
            onShowSwitchClick = {}
        ).renderView(view, 0)

        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.show_relocation).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.show_switch).visibility)
        view.findViewById<View>(R.id.show_relocation).performClick()
        assertEquals(1, relocationClicks)
    }
}
