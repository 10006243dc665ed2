package ru.melrivel.app2.features.resume

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.StandInBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.melrivel.app2.R
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.AppTest
import ru.melrivel.app2.testenv.ProfileScreens.composeTexts
import ru.melrivel.app2.testenv.ProfileScreens.firstRow
import ru.melrivel.app2.testenv.ProfileScreens.pickSuggestion
import ru.melrivel.app2.testenv.ProfileScreens.press
import ru.melrivel.app2.testenv.ProfileScreens.shown
import ru.melrivel.app2.testenv.ProfileScreens.signedInProfile

/**
 * A resume created from the booted, signed-in app's profile: "Create a resume" opens an empty resume screen, whose wished
 * work (position and salary) creates the resume (v4 me/resume/create.json) and shows on the screen at once; published,
 * the profile lists it with its position and salary. Its screen's additional info takes an about-me text from its
 * editor; saved (v4 me/resume/edit_parts.json), the resume screen shows it. Its own sandbox and backend, on the tall
 * phone of ResumeScreenJobTest.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["ru.melrivel.app2.testenv.resumecreate"], qualifiers = "w411dp-h914dp-xxhdpi")
class ResumeCreateJobTest : AppTest() {

    @Test
    fun aResumeCreatedFromTheProfileKeepsItsWishedWorkPublishesAndShowsItsAboutMeText() {
        val activity = signedInProfile()
        fun screen() = shown(activity, "ResumeFragment")?.view
        fun screenShows(vararg texts: String) = runCatching { AppBoot.runUntil(activity, backend) { screen()?.let { composeTexts(it).containsAll(texts.toList()) } == true } }
            .onFailure { throw AssertionError("${texts.toList()} not in ${screen()?.let(::composeTexts)}", it) }
        AppBoot.runUntil(activity, backend) { firstRow(activity) != null }

        // "Create a resume": the wished work's position from its suggester and the salary typed create the resume
        AppBoot.touch(shown(activity, "ProfileFragment")!!.requireView().findViewById(R.id.button_create_cv))
        screenShows("Job wishes")
        press(screen()!!, "Job wishes")
        val position = AppBoot.await(activity, backend, "ResumePositionFragment").requireView()
        // (a first tap may only focus the field, as on a device; the user taps again)
        AppBoot.touch(position.findViewById(R.id.etPosition))
        runCatching { AppBoot.runUntil(activity, backend, 2_000) { shown(activity, "ResumeWantedPositionSuggesterFragment") != null } }
            .onFailure { AppBoot.touch(position.findViewById(R.id.etPosition)) }
        pickSuggestion(activity, "ResumeWantedPositionSuggesterFragment", "Wareh", "Warehouse loader")
        val wishes = AppBoot.await(activity, backend, "ResumePositionFragment").requireView()
        wishes.findViewById<EditText>(R.id.etSalary).setText("80000")
        AppBoot.touch(wishes.findViewById(R.id.btnAction))
        screenShows("Warehouse loader", "80000")
        val created = backend.bodies.getValue(StandInBackend.CREATE_RESUME)
        assertTrue(created, "Warehouse loader" in created && "80000" in created)

        // Published, the profile lists it (after resume 7) with its position and salary
        press(screen()!!, "Publish")
        fun row() = shown(activity, "ProfileFragment")?.view?.findViewById<RecyclerView>(R.id.recycler_resume)?.getChildAt(1)
        AppBoot.runUntil(activity, backend) { row()?.findViewById<TextView>(R.id.vacancy_name)?.text?.toString() == "Warehouse loader" }
        assertEquals("80000", row()!!.findViewById<TextView>(R.id.salary_vacancy).text.filter(Char::isDigit).toString())
        assertTrue(backend.resumes.published.getValue(101))

        // Its screen's additional info: the about-me text from its editor, saved, shows on the resume screen
        AppBoot.touch(row()!!.findViewById(R.id.root))
        screenShows("Warehouse loader")
        press(screen()!!, "Additional")
        press(AppBoot.await(activity, backend, "ResumeAdditionalFragment").requireView(), activity.getString(R.string.resume_about_yourself_msg))
        val about = AppBoot.await(activity, backend, "NorriLinFragment").requireView()
        about.findViewById<EditText>(R.id.etAbout).setText("Calm and tidy")
        AppBoot.touch(about.findViewById<View>(R.id.btnSave))
        press(AppBoot.await(activity, backend, "ResumeAdditionalFragment").requireView(), activity.getString(R.string.button_save))
        screenShows("Calm and tidy")
        val edit = backend.bodies.getValue(StandInBackend.EDIT_PARTS)
        assertTrue(edit, "\"id\":101" in edit && "Calm and tidy" in edit)
    }
}
