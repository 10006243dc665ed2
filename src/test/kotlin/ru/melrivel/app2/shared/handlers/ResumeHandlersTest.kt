/*
 * Runs inside the booted app, so EditCvHandler and EditCvLanguagesHandler come from the app's
 * global Koin, the same instances the screen uses. The first test opens CvActivity with the
 * navigation action's arguments for resume 42 and fills a default resume from profile data. It
 * then checks that destroying the activity clears the handler's resume. The second test gives the
 * languages editor a current list and dictionaries, and shows how a changed level splits into a
 * removal and a new entry.
 */
package ru.melrivel.app2.shared.handlers

import android.content.Intent
import android.provider.Settings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.melrivel.app2.MainFragmentGraphDirections
import ru.melrivel.app2.components.models.cv.DataLanguage
import ru.melrivel.app2.components.models.phone.DataPhone
import ru.melrivel.app2.components.models.profile.DataEmail
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiLanguageDictionaryEntry
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiLanguageLevelDictionaryEntry
import ru.melrivel.app2.components.network.models.cv.DataCvLanguage
import ru.melrivel.app2.shared.handlers.cv.EditCvHandler
import ru.melrivel.app2.shared.handlers.cv.edit.languages.EditCvLanguagesHandler
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.AppTest
import ru.melrivel.app2.ui.screen.cv.activity.CvActivity

/**
 * Job 10, the legacy resume screen: CvActivity opened as the resume views screen opens it, in the
 * app's Koin, with the resume that it and its editors share (EditCvHandler); and the languages
 * editor's rule for a changed level.
 */
@RunWith(RobolectricTestRunner::class)
class ResumeHandlersTest : AppTest() {

    @Test
    fun theResumeScreenSharesTheDefaultResumeAndDropsItWhenLeft() {
        val app = RuntimeEnvironment.getApplication()
        // A fixed ANDROID_ID is written before the activity starts, so any read of it during setup
        // gets this value.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5a5e1d0c0ffee000")
        val open = MainFragmentGraphDirections.actionGlobalCvActivity(42)
        // setup() takes the activity through create, start and resume, so the screen is live while
        // the handler is filled.
        val screen = Robolectric.buildActivity(CvActivity::class.java, Intent(app, CvActivity::class.java).putExtras(open.arguments)).setup()
        val handler = GlobalContext.get().get<EditCvHandler>()

        // A resume made from the profile keeps its first email and phone only
        val phone = { number: String -> DataPhone(null, number, null, null, null, null) }
        handler.initDefaultCv(null, "Anna", null, "Petrova", null, false, null,
            listOf(DataEmail("anna@mail.example"), DataEmail("old@mail.example")), listOf(phone("+79990001122"), phone("+79990003344")))
        // cvData is read straight after the call, so initDefaultCv sets it synchronously.
        val cv = handler.cvData.value!!
        assertEquals(listOf("Anna", "Petrova", "anna@mail.example", "+79990001122"), listOf(cv.name, cv.surname, cv.email, cv.phone))
        // The call gives no values for these, and they come back as isMale 0, isHiddenSurname 0
        // and offerEducationId 3.
        assertEquals(listOf(0, 0, 3), listOf(cv.isMale, cv.isHiddenSurname, cv.offerEducationId))

        // Destroying the activity empties cvData, so the shared resume does not outlive the
        // screen.
        screen.pause().stop().destroy()
        assertNull(handler.cvData.value)
    }

    @Test
    fun aForeignLanguageGivenAnotherLevelIsDeletedAndAddedAnew() {
        val languages = GlobalContext.get().get<EditCvLanguagesHandler>()
        languages.updateCvLanguages(listOf(DataCvLanguage(5, 1, 1, 4), DataCvLanguage(7, 0, 2, 1)))
        languages.initLanguages(
            listOf(ApiLanguageDictionaryEntry(1, "Russian"), ApiLanguageDictionaryEntry(2, "English")),
            listOf(ApiLanguageLevelDictionaryEntry(1, "Basic"), ApiLanguageLevelDictionaryEntry(3, "Fluent"))
        )

        // This matches the existing entry starting with 7, 0, 2, but carries 3 where that entry
        // has 1.
        languages.insertForeignLanguage(DataLanguage(7, 0, 2, 3, "English", "Fluent"))

        // The removal record keeps only the id 7 and a trailing 1; its other values are null.
        assertEquals(listOf(DataCvLanguage(7, null, null, null, 1)), languages.cvLanguagesForRemove)
        // Entry 5 stays first and unchanged. The replacement is appended with its first value
        // reset to 0, keeping 0 and 2 and taking the new 3.
        assertEquals(listOf(DataCvLanguage(5, 1, 1, 4), DataCvLanguage(0, 0, 2, 3)), languages.cvLanguages)
        // English is no longer offered as the native language
        assertEquals(listOf("Russian"), languages.nativeDictionaryData.value!!.map { it.name })
    }
}
