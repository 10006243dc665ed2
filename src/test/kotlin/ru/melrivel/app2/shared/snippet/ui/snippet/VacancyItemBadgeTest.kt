/*
 * Binds a VacancyItem's badge into plain views built on a Material theme, then checks their
 * visibility and text. Each test goes through bind. bind wraps the given place summary in a
 * published vacancy with distance shown and calls bindBadge with the five views. The views are
 * fields, so assertions read whatever the bind wrote.
 */
package ru.melrivel.app2.shared.snippet.ui.snippet

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import org.robolectric.RuntimeEnvironment
import com.google.android.material.textview.MaterialTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.melrivel.app2.components.models.vacancy.DataPlacesSummary
import ru.melrivel.app2.components.models.vacancy.DataVacancy
import ru.melrivel.app2.shared.snippet.R
import settings.VacancySettings

/** The place badge of a vacancy snippet: hidden without place data, distance and place title otherwise. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VacancyItemBadgeTest {

    /**
     * Material text views need a MaterialComponents theme, so the application context is wrapped
     * in one.
     */
    private val context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light
    )
    private val container = ConstraintLayout(context)
    private val distance = MaterialTextView(context)
    private val title = MaterialTextView(context)
    private val icon = ImageView(context)
    private val description = MaterialTextView(context)

    private fun bind(places: DataPlacesSummary?) {
        val vacancy = DataVacancy(id = 7, placesSummary = places, publishStatus = DataVacancy.PublishStatus.PUBLISHED)
        VacancyItem(vacancy, VacancySettings(showDistance = true), null, null)
            .bindBadge(container, distance, title, icon, description)
    }

    @Test
    fun withoutPlacesTheBadgeIsHidden() {
        bind(null)
        // Only the container's visibility is asserted when places is null.
        assertEquals(View.GONE, container.visibility)
    }

    @Test
    fun remoteWorkUnderOneKilometreShowsMetresAndTheRemoteTitle() {
        // Distance 0.35 is under one, and the expected text is R.string.cm formatted with 350,
        // that is 0.35 times 1000. Type home gives the remote-work title rather than the place
        // text.
        bind(DataPlacesSummary(text = "Office", name = null, type = "home", subwayLineColor = null, count = 1, distance = 0.35, nameCaseAccs = null))
        assertEquals(context.getString(R.string.cm, 350), distance.text.toString())
        assertEquals(context.getString(R.string.remote_work), title.text.toString())
        assertTrue(container.visibility == View.VISIBLE)
        assertFalse(description.visibility == View.VISIBLE)
    }
}
