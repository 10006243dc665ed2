package ru.melrivel.app2.features.resume.wizard

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.time.Duration
import java.util.Calendar
import com.google.gson.JsonParser
import kn.ContactsRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import resumewizard.WizardResumeStep1FragmentParams
import ru.melrivel.app2.components.models.dictionary.DataDictionaryCountry
import ru.melrivel.app2.components.models.experience.DataExperience
import ru.melrivel.app2.components.models.profile.DataGender
import ru.melrivel.app2.components.models.region.DataRegion
import ru.melrivel.app2.components.models.wizard.WizardSource
import ru.melrivel.app2.components.models.wizard.WizardSourceType
import ru.melrivel.app2.features.resume.wizard.domain.entity.WizardResultData
import ru.melrivel.app2.features.resume.wizard.domain.usecase.SubscribeToShowProfileCompleteResumeDialogUseCase
import ru.melrivel.app2.features.resume.wizard.presentation.step2.WizardResumeStep2FragmentViewModelImpl
import ru.melrivel.app2.features.resume.wizard.presentation.step3.WizardResumeStep3ViewModelImpl
import ru.melrivel.app2.features.resume.wizard.ui.step2.WizardResumeStep2Field
import ru.melrivel.app2.shared.analytics.utils.ParamsBundle
import ru.melrivel.app2.features.resume.wizard.presentation.step1.WizardResumeStep1FragmentViewModelImpl
import ru.melrivel.app2.shared.storage.auth.AuthStorage
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.AppTest
import backend.StandInBackend
import wizardusecases.WizardStep2Repository

/**
 * The resume wizard of a signed-in user, its steps' view models as the app's wizard modules build them.
 * Contact step: the contacts go to the service's check (me/resume/wizard/step1.json); checked ones are
 * kept for the next steps, a field error keeps the user on the step, an error of no field is shown whole.
 * Main data step: a birth date under the minimum age is refused, "continue" names every required field
 * still empty before anything is sent, then creates the resume (me/resume/create.json) with the service's
 * field errors shown on their fields. Last step: the resume is published (me/resume/edit_parts.json) and the
 * offer to complete it follows.
 */
@RunWith(RobolectricTestRunner::class)
class WizardResumeTest : AppTest() {

    /**
     * Returns the model even if the wait timed out, so a slow or missing response surfaces as a
     * failed assertion in the caller rather than here.
     */
    private fun send(name: String, phone: String?, email: String?): WizardResumeStep1FragmentViewModelImpl {
        GlobalContext.get().get<AuthStorage>().setV4Token("stand-in")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches the bare fragment at once, so the view model's params carry a
        // fragment that is already added to the activity.
        val fragment = Fragment().also { activity.supportFragmentManager.beginTransaction().add(it, "step1").commitNow() }
        val model = GlobalContext.get().get<WizardResumeStep1FragmentViewModelImpl> {
            parametersOf(WizardResumeStep1FragmentParams(null, null, null, null, fragment, null, null, "test"))
        }
        // Requests recorded before this call are counted first, so the wait below ends only on a
        // check request sent by this validateFields.
        val asked = backend.requests.count { it.endsWith(StandInBackend.WIZARD_STEP1) }
        model.validateFields(name, phone, email)
        val end = System.currentTimeMillis() + 20_000
        // The loop keeps going while no new check request exists or while loading is anything but
        // false; a null loading value counts as still loading.
        while (System.currentTimeMillis() < end &&
            (backend.requests.count { it.endsWith(StandInBackend.WIZARD_STEP1) } == asked || model.isLoading().value != false)
        ) {
            // idleFor advances the looper clock by 50 ms and runs the tasks due by then; the sleep
            // gives background work time to post its result.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        // One last idle runs tasks posted after the final loop check, so the LiveData values read
        // by the tests are settled.
        shadowOf(Looper.getMainLooper()).idle()
        return model
    }

    /**
     * Same pump as in send but with no request count; on timeout it returns quietly and the
     * caller's assertions decide.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end && !done()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    private fun mainDataStep() = GlobalContext.get().get<WizardResumeStep2FragmentViewModelImpl> {
        parametersOf(ParamsBundle(emptyMap()), WizardSource(WizardSourceType.UNKNOWN), "session")
    }

    /**
     * A getter, so each read takes the store's current value instead of a snapshot from before
     * send.
     */
    private val contacts get() = GlobalContext.get().get<ContactsRepository>().store.value

    @Test
    fun checkedContactsAreKeptForTheNextSteps() {
        // The asserts below show the kept values: the padded name becomes "Ivan Petrov" and "8
        // (999) 000-11-22" becomes "+89990001122".
        val model = send("  Ivan   Petrov ", "8 (999) 000-11-22", "ivan@example.com")
        assertEquals(false, model.isLoading().value)
        assertEquals("Ivan Petrov", contacts.fullName)
        assertEquals("+89990001122", contacts.phone)
        assertEquals("ivan@example.com", contacts.email)
        assertEquals(false, model.registrationOfferFlag.value)
    }

    @Test
    fun aFieldErrorKeepsTheUserOnTheStep() {
        // A missing phone and an email without "@" give an error tied to a field, so no contacts
        // are stored.
        val model = send("Ivan Petrov", null, "ivan-at-example.com")
        assertEquals(false, model.isLoading().value)
        assertNull(contacts.fullName)
        // the error names its field, so it goes to that field and not to the screen's global error
        assertNull(model.apiV4Error.value)
    }

    @Test
    fun anErrorOfNoFieldIsShownAsTheGlobalError() {
        // An empty phone and a blank email give the error with no field, which lands in
        // globalError.
        val model = send("Ivan Petrov", "", " ")
        assertNull(contacts.fullName)
        assertEquals("Enter a phone or an email", model.apiV4Error.value?.globalError)
    }

    @Test
    fun theMainDataStepAsksForTheRequiredFieldsFirst() {
        val model = mainDataStep()
        shadowOf(Looper.getMainLooper()).idle()
        // A date ten years back is under the 14-year minimum, so only BIRTH_DATE carries an error.
        val tenYearsAgo = Calendar.getInstance().apply { add(Calendar.YEAR, -10) }
        model.onDateSelected(tenYearsAgo.get(Calendar.YEAR), tenYearsAgo.get(Calendar.MONTH), 1)
        assertEquals(setOf(WizardResumeStep2Field.BIRTH_DATE), model.errors.value?.keys)
        assertTrue(model.errors.value!!.getValue(WizardResumeStep2Field.BIRTH_DATE) == "You must be at least 14 years old")

        model.onContinueClick()
        // Every field except SALARY is expected, so salary is the one field the step lets stay
        // empty.
        assertEquals(
            WizardResumeStep2Field.values().toSet() - WizardResumeStep2Field.SALARY,
            model.errors.value?.keys
        )
        assertTrue(backend.requests.none { it.endsWith("/me/resume/create.json") })
    }

    @Test
    fun theMainDataStepCreatesTheResumeFromWhatWasChosen() {
        GlobalContext.get().get<AuthStorage>().setV4Token("stand-in")
        val model = mainDataStep()
        // Waits for the title as a sign that the view model has finished setting itself up before
        // the draft is filled.
        idleUntil { model.titleRes.value != null }
        // what the region, citizenship and position suggesters store, then the user's own choices
        val draft = GlobalContext.get().get<WizardStep2Repository>()
        draft.setRegion(DataRegion(1, "Moscow", true, null, null))
        draft.setCitizenship(DataDictionaryCountry(1, "Russia", false))
        draft.setPosition(" ")
        // Calendar.JANUARY is 0 and the body below carries "1990-01-15", so the month argument is
        // zero-based.
        model.onDateSelected(1990, Calendar.JANUARY, 15)
        model.onGenderSelected(DataGender.values().first())
        model.onExperienceSelected(DataExperience(2, "1 to 3 years"))
        model.onEducationLevelClick()
        // Picks the last option of the education list that onEducationLevelClick published.
        model.onEducationLevelSelected(model.educationEvent.value!!.last().data)
        idleUntil { model.educationLevel.value != null }

        // a blank position passes the step's own check; the service's error on it comes back to that field
        model.onContinueClick()
        // The blank position passed the local check, so this error comes from the service's create
        // response.
        idleUntil { model.errors.value != null }
        assertEquals("Required", model.errors.value?.get(WizardResumeStep2Field.POSITION))
        // No resume id shows that the failed create stored nothing in the draft.
        assertNull(draft.resumeData().resumeId)

        draft.setPosition("Developer")
        idleUntil { model.position.value == "Developer" }
        model.onContinueClick()
        // Both conditions are needed: the id arrives with the response, and loading false means
        // the step has finished handling it.
        idleUntil { draft.resumeData().resumeId != null && model.isLoading().value == false }
        // Bodies are keyed by endpoint and getValue throws if no create request was recorded.
        val sent = JsonParser.parseString(backend.bodies.getValue(StandInBackend.CREATE_RESUME)).asJsonObject
            .getAsJsonObject("request").getAsJsonObject("resume")
        assertEquals("Developer", sent.get("position").asString)
        assertEquals("1990-01-15", sent.get("birth_at").asString)
        assertTrue(draft.resumeData().resumeId!! > 100)
    }

    @Test
    fun theLastStepPublishesTheResumeAndOffersToCompleteIt() {
        GlobalContext.get().get<AuthStorage>().setV4Token("stand-in")
        val offered = mutableListOf<WizardResultData>()
        // Invoking the use case gives a stream; every offer it emits is collected into offered.
        GlobalContext.get().get<SubscribeToShowProfileCompleteResumeDialogUseCase>()().subscribe { offered += it }
        // Per the last assertion, the first two parameters come back in the offer as vacancyId -1
        // and resumeId 7.
        val model = GlobalContext.get().get<WizardResumeStep3ViewModelImpl> { parametersOf(-1, 7, null, null) }
        model.onActionClick()
        // Waits for both the offer and the end of loading, since either may come first.
        idleUntil { offered.isNotEmpty() && model.isLoading().value == false }
        val sent = JsonParser.parseString(backend.bodies.getValue(StandInBackend.EDIT_PARTS)).asJsonObject
            .getAsJsonObject("request").getAsJsonObject("resume")
        assertEquals(7, sent.get("id").asInt)
        assertTrue(sent.get("is_published").asBoolean)
        assertEquals(listOf(7 to -1), offered.map { it.resumeId to it.vacancyId })
    }
}
