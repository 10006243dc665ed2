package ru.melrivel.app2.features.response

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import backend.StandInCatalogue
import backend.StandInResponses
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import com.xwray.groupie.GroupAdapter
import messages.AutoresponseMessageSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import ru.melrivel.app2.MainFragmentGraphDirections
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.auth.DataAuthInfo
import ru.melrivel.app2.components.models.token.DataApiV3Token
import ru.melrivel.app2.features.company.ui.main.CompanyActivity
import ru.melrivel.app2.features.response.ui.missingfields.MissingFieldsBottomSheetDialogFragment
import ru.melrivel.app2.features.response.ui.resumes.ResumesResponseBottomSheetDialogFragment
import ru.melrivel.app2.features.resume.create.ui.resume.ResumeFragment
import ru.melrivel.app2.features.resume.create.ui.generalinfo.ResumeGeneralInfoFragment
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import ru.melrivel.app2.shared.managers.auth.AuthManager
import ru.melrivel.app2.shared.snippet.ui.snippet.BaseVacancyItem
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.AppBoot.texts
import ru.melrivel.app2.testenv.AppBoot.waitFor
import ru.melrivel.app2.testenv.AppTest
import ru.melrivel.app2.testenv.ProfileScreens.composeTexts
import ru.melrivel.app2.testenv.ProfileScreens.pickSuggestion
import ru.melrivel.app2.testenv.ProfileScreens.press
import ru.melrivel.app2.ui.screen.searchcompanyvacancies.fragment.SearchCompanyVacanciesFragment

/**
 * A snippet's respond (VacancyResponseCoordinator.openResponseScreen, the route fragmentResponseCV) from the company
 * page's vacancies, as a signed-in user taps it: the sheet of features.response lists the user's resumes with the
 * published one chosen, sends the response with it (v4 me/response/create.json), shows the success and closes.
 */
@RunWith(RobolectricTestRunner::class)
class ResumesResponseSheetTest : AppTest() {

    @Test
    fun theSignedInUserRespondsFromACompanysVacanciesWithTheirResume() {
        AppBoot.launch(60_000) { AppBoot.screens(it).any { name -> "SearchFragment" in name || name == "MainFragment" } }
        val auth = GlobalContext.get().get<AuthManager>()
        auth.saveAuthInfo(DataAuthInfo(StandInResponses.USER_ID, DataApiV3Token("stand-in", 3600, "stand-in"), "stand-in")).subscribe()
        waitFor { auth.authData.value?.userId == StandInResponses.USER_ID }
        // the token is one the backend issued: its v6 me.json (the response's spammer check) answers it
        backend.tokens += "stand-in"
        val messages = mutableListOf<String>()
        GlobalContext.get().get<AutoresponseMessageSource>().messages.subscribe { messages += it.text }

        // The company page (as a vacancy's company link starts it) and its "vacancies"
        val company = StandInCatalogue.COMPANIES[1]
        val intent = Intent(RuntimeEnvironment.getApplication(), CompanyActivity::class.java)
            .putExtras(MainFragmentGraphDirections.actionGlobalCompanyActivity(company.id).arguments)
        val activity = Robolectric.buildActivity(CompanyActivity::class.java, intent).setup().get()
        waitFor { activity.findViewById<View>(R.id.vacanciesButton)?.takeIf { it.isShown && it.isEnabled } }.performClick()
        val list = waitFor { find(activity, SearchCompanyVacanciesFragment::class.java)?.recyclerView }
        // The list's rows, laid out as a screen would: the first whose vacancy has no response yet
        val (w, h) = listOf(1080, 1920).map { View.MeasureSpec.makeMeasureSpec(it, View.MeasureSpec.EXACTLY) }
        val row = waitFor {
            activity.window.decorView.apply { measure(w, h); layout(0, 0, 1080, 1920) }
            (0 until list.childCount).map(list::getChildAt).firstOrNull { row ->
                row.findViewById<View>(R.id.btnResponse)?.isShown == true && vacancyOf(list, row).let { id ->
                    id != null && backend.responds.responses.none { it.vacancyId == id } }
            }
        }
        val vacancyId = vacancyOf(list, row)!!
        assertEquals(company.id, StandInCatalogue.byId(vacancyId)!!.company.id)
        row.findViewById<View>(R.id.btnResponse).performClick()

        // The sheet lists the user's resume (its position), which it chose; "respond" sends it
        val sheet = waitFor {
            find(activity, ResumesResponseBottomSheetDialogFragment::class.java)?.view
                ?.also { it.rootView.apply { measure(w, h); layout(0, 0, 1080, 1920) } }?.takeIf { "Developer" in texts(it) }
        }
        sheet.findViewById<View>(R.id.buttonResponse).performClick()

        val sent = waitFor { backend.responds.responses.firstOrNull { it.vacancyId == vacancyId } }
        assertEquals(StandInResponses.RESUME_ID, sent.resumeId)
        assertTrue(backend.requests.toString(), backend.requests.any { it.endsWith("/v4/me/response/create.json") })
        waitFor { activity.getString(R.string.autoresponse_test_custom_letter_success_message).takeIf { it in messages } }
        waitFor { (find(activity, ResumesResponseBottomSheetDialogFragment::class.java) == null).takeIf { it } }

        // Responding again to the same vacancy from its row: the service refuses it (RESPONSE_ALREADY_SENT) and its words show
        AppBoot.touch(waitFor { (0 until list.childCount).map(list::getChildAt).firstOrNull { vacancyOf(list, it) == vacancyId }?.findViewById<View>(R.id.btnResponse)?.takeIf { it.isShown } })
        AppBoot.touch(waitFor { find(activity, ResumesResponseBottomSheetDialogFragment::class.java)?.view?.also { it.rootView.apply { measure(w, h); layout(0, 0, 1080, 1920) } }
            ?.takeIf { "Developer" in texts(it) } }.findViewById(R.id.buttonResponse))
        waitFor { StandInResponses.ALREADY_RESPONDED.takeIf { it in messages } }
        assertEquals(1, backend.responds.responses.count { it.vacancyId == vacancyId })
    }

    /**
     * From a main page's row, responding with a resume that lacks the fields the sheet checks sends nothing: the
     * missing-fields sheet names them, its second button goes back to the resumes and "fill in" opens that resume
     * (ResponseCoordinatorImpl); there, with the fields given in its Personal details, its Respond sends the response,
     * shows its success and closes the resume, back on the main page.
     */
    @Test
    // its own sandbox (a first start, which shows the main page), on a phone's screen (1080x1920), where the resume's Respond is touched
    @Config(instrumentedPackages = ["ru.melrivel.app2.testenv.missingfieldsrespond"], qualifiers = "w360dp-h640dp-xxhdpi")
    fun aResumeThatLacksFieldsOpensTheMissingFieldsSheetAndThenItselfWhoseRespondSendsItOnceFilled() {
        val activity = AppBoot.launch(60_000) { AppBoot.screens(it).any { name -> "SearchFragment" in name || name == "MainFragment" } }
        val auth = GlobalContext.get().get<AuthManager>()
        auth.saveAuthInfo(DataAuthInfo(StandInResponses.USER_ID, DataApiV3Token("stand-in", 3600, "stand-in"), "stand-in")).subscribe()
        waitFor { auth.authData.value?.userId == StandInResponses.USER_ID }
        backend.tokens += "stand-in"
        val messages = mutableListOf<String>()
        GlobalContext.get().get<AutoresponseMessageSource>().messages.subscribe { messages += it.text }
        // The user started a second resume elsewhere (the site): a position and an e-mail, not published
        val created = (URL("${backend.url}/v4/me/resume/create.json").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"; doOutput = true; setRequestProperty("X-Token", "stand-in")
            outputStream.use { it.write("""{"request":{"is_during_response":false,"resume":{"position":"Tester","email":"tester@example.org"}}}""".toByteArray()) }
            JsonParser.parseString(inputStream.reader().readText()).asJsonObject.getAsJsonObject("response").get("resume_id").asInt
        }

        // a main page's row (the search page's list) of a vacancy not responded to yet
        val list = waitFor { activity.findViewById<RecyclerView>(R.id.rvSearchContent)?.takeIf { it.isShown } }
        val (w, h) = listOf(1080, 1920).map { View.MeasureSpec.makeMeasureSpec(it, View.MeasureSpec.EXACTLY) }
        fun layout() = activity.window.decorView.apply { measure(w, h); layout(0, 0, 1080, 1920) }
        val row = waitFor { layout(); (0 until list.childCount).map(list::getChildAt).firstOrNull { row -> row.findViewById<View>(R.id.btnResponse)?.isShown == true &&
            vacancyOf(list, row).let { id -> id != null && backend.responds.responses.none { it.vacancyId == id } } } }
        row.findViewById<View>(R.id.btnResponse).performClick()

        // On the resumes sheet the user opens the unpublished ones and picks the new resume, then responds
        fun sheet() = waitFor { find(activity, ResumesResponseBottomSheetDialogFragment::class.java)?.view?.also { it.rootView.apply { measure(w, h); layout(0, 0, 1080, 1920) } } }
        fun rowOf(text: String): View { val rows = sheet().findViewById<RecyclerView>(R.id.recyclerView)
            return waitFor { sheet(); (0 until rows.childCount).map(rows::getChildAt).firstOrNull { text in texts(it) } } }
        rowOf(activity.getString(R.string.autoresponse_deleted_resumes)).performClick()
        rowOf("Tester").performClick()
        sheet().findViewById<View>(R.id.buttonResponse).performClick()

        // The resume lacks the name, birthday, gender and citizenship: the sheet names those it has titles for, and nothing is sent
        val missing = waitFor { find(activity, MissingFieldsBottomSheetDialogFragment::class.java)?.view }
        assertEquals(listOf(R.string.title_name, R.string.title_bithday, R.string.title_gender).joinToString(", ") { activity.getString(it) }.replaceFirstChar(Char::titlecase),
            missing.findViewById<TextView>(R.id.txtFields).text.toString())
        assertTrue(backend.responds.responses.none { it.resumeId == created })
        // "Choose another" goes back to the resumes; responding with the same resume again, "fill in" opens it
        missing.findViewById<View>(R.id.btn2).performClick()
        waitFor { (find(activity, MissingFieldsBottomSheetDialogFragment::class.java) == null).takeIf { it } }
        sheet().findViewById<View>(R.id.buttonResponse).performClick()
        waitFor { find(activity, MissingFieldsBottomSheetDialogFragment::class.java)?.view }.findViewById<View>(R.id.btn1).performClick()
        val resume = waitFor { find(activity, ResumeFragment::class.java) }
        assertEquals(created, resume.requireArguments().getInt("resumeId"))
        // it asks the backend for that resume
        waitFor { backend.bodies.entries.firstOrNull { it.key.endsWith("/v4/me/resumes.json") && Regex("\"resume_ids\":\\[$created]") in it.value } }
        assertTrue(backend.responds.responses.none { it.resumeId == created })

        // The user gives what it lacks in its Personal details (over the main screen) and, back on the resume, responds with
        // it: the response is sent, its success shows and the resume screen closes, back where the response began
        press(waitFor { resume.view?.takeIf { "Tester" in composeTexts(it) } }, "Personal details")
        fillPersonalDetails(activity)
        press(waitFor { find(activity, ResumeFragment::class.java)?.view }, "Respond")
        waitFor { backend.responds.responses.firstOrNull { it.resumeId == created } }
        // its success shows, with no uncaught error, and the resume screen closes: the main page's list shows again
        AppBoot.runUntil(activity, backend) { AppBoot.uncaught.isNotEmpty() || activity.getString(R.string.response_success) in messages }
        assertTrue(AppBoot.uncaught.toString(), AppBoot.uncaught.isEmpty())
        AppBoot.runUntil(activity, backend) { find(activity, ResumeFragment::class.java) == null && activity.findViewById<View>(R.id.rvSearchContent)?.isShown == true }
    }

    /**
     * The same from the company page's vacancies (CompanyActivity over the stopped main screen): "fill in" opens the resume
     * there and its Personal details there too (resume_editors_graph in company_graph); its Respond's success shows on the
     * company page, once: Back out of the company page queues nothing into the main screen, which comes back with no
     * uncaught error and without those words.
     */
    @Test
    @Config(instrumentedPackages = ["ru.melrivel.app2.testenv.companyfillin"], qualifiers = "w360dp-h640dp-xxhdpi")
    fun fromTheCompanysVacanciesFillInOpensPersonalDetailsInTheCompanyPageWhoseRespondShowsItsSuccessOnce() {
        val main = AppBoot.launch(60_000) { AppBoot.screens(it).any { name -> "SearchFragment" in name || name == "MainFragment" } }
        val auth = GlobalContext.get().get<AuthManager>()
        auth.saveAuthInfo(DataAuthInfo(StandInResponses.USER_ID, DataApiV3Token("stand-in", 3600, "stand-in"), "stand-in")).subscribe()
        waitFor { auth.authData.value?.userId == StandInResponses.USER_ID }
        backend.tokens += "stand-in"
        (URL("${backend.url}/v4/me/resume/create.json").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"; doOutput = true; setRequestProperty("X-Token", "stand-in")
            outputStream.use { it.write("""{"request":{"is_during_response":false,"resume":{"position":"Analyst","email":"a@example.org"}}}""".toByteArray()) }
            inputStream.close()
        }
        val (w, h) = listOf(1080, 1920).map { View.MeasureSpec.makeMeasureSpec(it, View.MeasureSpec.EXACTLY) }
        AppBoot.launched.pause().stop()
        val company = Robolectric.buildActivity(CompanyActivity::class.java, Intent(main, CompanyActivity::class.java)
            .putExtras(MainFragmentGraphDirections.actionGlobalCompanyActivity(StandInCatalogue.COMPANIES[1].id).arguments)).setup().get()
        AppBoot.touch(waitFor { company.findViewById<View>(R.id.vacanciesButton)?.takeIf { it.isShown && it.isEnabled } })
        val list = waitFor { find(company, SearchCompanyVacanciesFragment::class.java)?.recyclerView }
        AppBoot.touch(waitFor { (0 until list.childCount).map(list::getChildAt).firstNotNullOfOrNull { it.findViewById<View>(R.id.btnResponse)?.takeIf { b -> b.isShown } } })
        // on the sheet (laid out as a phone's screen), the unpublished resumes, the new one, Respond; "fill in" on the missing-fields sheet
        fun sheet() = waitFor { find(company, ResumesResponseBottomSheetDialogFragment::class.java)?.view?.also { it.rootView.apply { measure(w, h); layout(0, 0, 1080, 1920) } } }
        fun rowOf(text: String): View { val rows = sheet().findViewById<RecyclerView>(R.id.recyclerView)
            return waitFor { sheet(); (0 until rows.childCount).map(rows::getChildAt).firstOrNull { text in texts(it) } } }
        rowOf(company.getString(R.string.autoresponse_deleted_resumes)).performClick()
        rowOf("Analyst").performClick()
        sheet().findViewById<View>(R.id.buttonResponse).performClick()
        waitFor { find(company, MissingFieldsBottomSheetDialogFragment::class.java)?.view }.findViewById<View>(R.id.btn1).performClick()
        press(waitFor { find(company, ResumeFragment::class.java)?.view?.takeIf { "Analyst" in composeTexts(it) } }, "Personal details")
        waitFor { find(company, ResumeGeneralInfoFragment::class.java) }
        fillPersonalDetails(company)
        press(waitFor { find(company, ResumeFragment::class.java)?.view }, "Respond")
        val success = company.getString(R.string.response_success)
        AppBoot.runUntil(company, backend) { success in texts(company.window.decorView) }
        // Back: the vacancies, the company page, which closes; the main screen comes back as it was, without the words
        repeat(6) { if (!company.isFinishing) company.onBackPressedDispatcher.onBackPressed(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) }
        assertTrue(company.isFinishing)
        // (its snackbar gone, as the page's goes with it)
        waitFor { (success !in texts(company.window.decorView)).takeIf { it } }
        AppBoot.launched.restart().resume()
        AppBoot.runUntil(main, backend) { main.findViewById<View>(R.id.rvSearchContent)?.isShown == true }
        assertTrue(AppBoot.uncaught.toString(), AppBoot.uncaught.isEmpty() && find(main, ResumeGeneralInfoFragment::class.java) == null)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(texts(main.window.decorView).toString(), success !in texts(main.window.decorView))
    }

    /** Gives Personal details (in [activity]) the name, gender, birthday, city and citizenship a new resume lacks, and continues. */
    private fun fillPersonalDetails(activity: FragmentActivity) {
        fun info() = AppBoot.await(activity, backend, "ResumeGeneralInfoFragment").requireView()
        AppBoot.type(info().findViewById(R.id.etFirstName), "Anna")
        AppBoot.type(info().findViewById(R.id.etSurname), "Sidorova")
        AppBoot.touch(info().findViewById(R.id.etGender))
        AppBoot.touch(waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.id_7f0a0462)?.takeIf { it.isShown } })
        AppBoot.touch(info().findViewById(R.id.etBirthday))
        AppBoot.touch(waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.datePickerAction)?.takeIf { it.isShown } })
        AppBoot.touch(info().findViewById(R.id.etCity))
        pickSuggestion(activity, "ResumeCurrentCitySuggesterFragment", "Mos", "Moscow")
        AppBoot.touch(info().findViewById(R.id.etCitizenship))
        pickSuggestion(activity, "ResumeCountrySuggestFragment", "Рос", "Россия")
        AppBoot.touch(info().findViewById(R.id.btnContinue))
    }

    /** The id of the vacancy a list row shows (its snippet item). */
    private fun vacancyOf(list: RecyclerView, row: View): Int? {
        val position = list.getChildAdapterPosition(row).takeIf { it >= 0 } ?: return null
        return ((list.adapter as GroupAdapter<*>).getItem(position) as? BaseVacancyItem)?.vacancy?.id
    }

    private fun <T : Fragment> find(activity: FragmentActivity, type: Class<T>): T? {
        fun walk(fm: FragmentManager): T? = fm.fragments.firstNotNullOfOrNull { f -> type.takeIf { it.isInstance(f) && f.isResumed }?.cast(f) ?: walk(f.childFragmentManager) }
        return walk(activity.supportFragmentManager)
    }
}
