package ru.melrivel.app2.ui.screen.vacancy

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import backend.StandInBackend
import backend.StandInResponses
import com.facebook.internal.FacebookInitProvider
import com.google.android.material.snackbar.Snackbar
import com.xwray.groupie.GroupAdapter
import com.google.gson.JsonParser
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.auth.DataAuthInfo
import ru.melrivel.app2.components.models.token.DataApiV3Token
import ru.melrivel.app2.components.models.vacancy.DataVacancy
import ru.melrivel.app2.features.dranetra.ui.DraneTraBottomSheetDialogFragment
import ru.melrivel.app2.features.authorization.ui.login.activity.LoginActivity
import ru.melrivel.app2.shared.core.ui.adapter.paged.BaseRecyclerPageAdapter
import ru.melrivel.app2.shared.managers.auth.AuthManager
import ru.melrivel.app2.shared.snippet.ui.snippet.BaseVacancyItem
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.AppBoot.texts
import ru.melrivel.app2.testenv.AppBoot.waitFor
import ru.melrivel.app2.testenv.AppTest
import ru.melrivel.app2.ui.screen.cv.fragment.CvFragment
import ru.melrivel.app2.ui.screen.cveducation.fragment.CvEditEducationFragment
import ru.melrivel.app2.ui.screen.cvexperience.fragment.CvEditExperienceFragment
import ru.melrivel.app2.ui.screen.cvforeignlanguage.fragment.CvEditForeignLanguageFragment
import ru.melrivel.app2.ui.screen.cvjobwishes.fragment.CvEditJobWishesFragment
import ru.melrivel.app2.ui.screen.cvlanguages.fragment.CvEditLanguagesFragment
import ru.melrivel.app2.ui.screen.cvpersonaldata.fragment.CvEditPersonalDataFragment
import ru.melrivel.app2.ui.screen.cvskills.fragment.CvEditSkillsFragment
import ru.melrivel.app2.ui.screen.suggest.fragment.cv_experience.SuggestCvExperienceFragment
import ru.melrivel.app2.ui.screen.suggest.fragment.cv_experience_city.SuggestCvExperienceCityFragment
import ru.melrivel.app2.ui.screen.suggest.fragment.cv_experience_company.SuggestCvExperienceCompanyFragment
import ru.melrivel.app2.ui.screen.suggest.fragment.cv_job_wishes_profession.fragment.SuggestCvJobWishesProfessionFragment
import ru.melrivel.app2.ui.screen.search_result_list.item.ItemSearchResultList
import ru.melrivel.app2.ui.screen.vacancy.activity.VacancyActivity
import ru.melrivel.app2.ui.screen.vacancy.fragment.VacancyFragment
import ru.melrivel.app2.ui.screen.vacancy_respond_chat.activity.RespondChatActivity
import ru.melrivel.app2.ui.screen.vacancy_respond_cv.fragment.VacancyRespondCvFragment
import ru.melrivel.app2.ui.screen.vacancy_respond_no_cv.fragment.VacancyRespondNoCvFragment
import ru.melrivel.app2.ui.screen.vacancyrespondcvinfo.fragment.InfoCvFragment

/**
 * Job 7, respond to a vacancy: in the booted app a results row opens the vacancy card, whose "respond" opens the
 * respond screen; with the signed-in user's resume it sends v3 responses, without one (a vacancy that allows it)
 * the express form sends v3 express-resume. The backend keeps the response and the screen shows its success; the
 * card's "To chat" then opens the response's chat, where a message is sent.
 * Signed in, a resume row's info opens the info CV screen with that resume, and its "create cv" opens the CV screen, whose
 * personal data (a name, a surname, a birth date) create a new resume and job wishes (a position, a salary and a city) edit
 * it, and two past jobs (each a position, a company, a city and its months) added through "Add past job" are listed on it,
 * as are two skills picked from the skills editor's suggestions, a native and a foreign language and two educations;
 * "publish and respond" publishes it and responds with it, closing to the response motivator sheet, and that to the card.
 */
@RunWith(RobolectricTestRunner::class)
class VacancyRespondTest : AppTest() {

    @Test
    fun theSignedInUserRespondsWithTheirResume() {
        val results = boot()
        val auth = GlobalContext.get().get<AuthManager>()
        auth.saveAuthInfo(DataAuthInfo(StandInResponses.USER_ID, DataApiV3Token("stand-in", 3600, "stand-in"), "stand-in")).subscribe()
        waitFor { auth.authData.value?.userId == StandInResponses.USER_ID }
        val (card, vacancyId) = openCard(results) { id -> backend.responds.responses.none { it.vacancyId == id } }

        AppBoot.touch(page(card).findViewById(R.id.button_apply))
        AppBoot.runUntil(card, backend) { find<VacancyRespondCvFragment>(card.supportFragmentManager)?.view != null }
        val respond = find<VacancyRespondCvFragment>(card.supportFragmentManager)!!.requireView()
        // The user's published resumes (v3 resume) are offered; a finger on the row picks it (its radio shows it) and responds
        val cvs = respond.findViewById<RecyclerView>(R.id.recyclerView_cvs)
        val row = waitFor { cvs.getChildAt(0) }
        assertEquals("Developer", texts(row).last()) // (the create-cv case may have published a second one)
        assertTrue(backend.requests.contains("GET /api/v3/resume"))
        AppBoot.touch(row)
        assertTrue(waitFor { cvs.getChildAt(0).findViewById<android.widget.RadioButton>(R.id.radioButton_checked).takeIf { it.isChecked } }.isChecked)
        noSnackbar(results, card)
        AppBoot.touch(respond.findViewById(R.id.button_authenticated_respond_with_cv))

        val sent = waitFor { backend.responds.responses.firstOrNull { it.vacancyId == vacancyId } }
        assertEquals(StandInResponses.RESUME_ID, sent.resumeId)
        val request = JsonParser.parseString(backend.bodies["/api/v3/responses"]).asJsonObject
        assertEquals(listOf(vacancyId, StandInResponses.RESUME_ID), listOf("vacancy_id", "resume_id").map { request.get(it).asInt })
        AppBoot.runUntil(card, backend, 60_000) { card.getString(R.string.response_is_success) in texts(card.window.decorView) }
        waitFor { (find<VacancyRespondCvFragment>(card.supportFragmentManager) == null).takeIf { it } }
        // The card, loaded again, shows it responded: "You responded" and "Go to chat" in place of Apply
        AppBoot.runUntil(card, backend) { page(card).findViewById<View>(R.id.button_to_chat).isShown }
        assertTrue(card.getString(R.string.you_responded) in texts(page(card), true))
        assertFalse(page(card).findViewById<View>(R.id.button_apply).isShown)
        // The success message goes after its time (a snackbar left showing would hold the next test's behind it)
        AppBoot.runUntil(card, backend) { card.getString(R.string.response_is_success) !in texts(card.window.decorView) }
        // The response is among the user's responses (me/responses.json)
        val listed = JsonParser.parseString(backend.responds.answer("POST", "/v4/me/responses.json", """{"request":{}}""")).asJsonObject
        assertTrue(listed.getAsJsonObject("response").getAsJsonArray("rows").any { it.asJsonObject.getAsJsonObject("vacancy").get("id").asInt == vacancyId })

        // "To chat" opens the response's chat, which the response opens; a message typed and sent there joins it
        AppBoot.touch(page(card).findViewById(R.id.button_to_chat))
        val intent = generateSequence { shadowOf(card.application).nextStartedActivity }.first { it.component?.className == RespondChatActivity::class.java.name }
        val chat = Robolectric.buildActivity(RespondChatActivity::class.java, intent).setup().get()
        AppBoot.runUntil(chat, backend) { "GET /api/v3/responses/${sent.id}/messages" in backend.requests && !chat.findViewById<View>(R.id.progressBar_loading).isShown }
        AppBoot.type(chat.findViewById(R.id.editText_message), "When can I come?")
        AppBoot.touch(chat.findViewById(R.id.send))
        AppBoot.runUntil(chat, backend) { "When can I come?" in texts(chat.findViewById(R.id.recyclerView_messages)) }
        assertEquals(listOf("", "When can I come?"), sent.messages.map { it.text })
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // a phone's screen (1080x1920)
    fun signedInTheRespondScreensCvInfoShowsTheCvAndCreateCvPublishesANewResumeAndResponds() {
        val results = boot()
        val auth = GlobalContext.get().get<AuthManager>()
        auth.saveAuthInfo(DataAuthInfo(StandInResponses.USER_ID, DataApiV3Token("stand-in", 3600, "stand-in"), "stand-in")).subscribe()
        waitFor { auth.authData.value?.userId == StandInResponses.USER_ID }
        val (card, vacancyId) = openCard(results) { id -> backend.responds.responses.none { it.vacancyId == id } }
        AppBoot.touch(page(card).findViewById(R.id.button_apply))
        AppBoot.runUntil(card, backend) { find<VacancyRespondCvFragment>(card.supportFragmentManager)?.view != null }
        // A finger on the resume row's info opens the info CV screen, which shows that resume (v3 resume/{id})
        val cvs = find<VacancyRespondCvFragment>(card.supportFragmentManager)!!.requireView().findViewById<RecyclerView>(R.id.recyclerView_cvs)
        AppBoot.touch(waitFor { cvs.getChildAt(0) }.findViewById(R.id.imageView_cv_info))
        val info = waitFor { find<InfoCvFragment>(card.supportFragmentManager)?.view }
        AppBoot.runUntil(card, backend) { "Developer" in texts(info, true) }
        assertTrue(backend.requests.contains("GET /api/v3/resume/${StandInResponses.RESUME_ID}"))
        card.onBackPressedDispatcher.onBackPressed()
        AppBoot.runUntil(card, backend) { find<VacancyRespondCvFragment>(card.supportFragmentManager)?.view != null }
        // "create cv" opens the CV screen for a new CV (the route passes no cv_id)
        AppBoot.touch(find<VacancyRespondCvFragment>(card.supportFragmentManager)!!.requireView().findViewById(R.id.button_authenticated_create_cv))
        AppBoot.runUntil(card, backend) { find<CvFragment>(card.supportFragmentManager)?.view != null }
        // Its Personal data pencil opens the personal data editor; a name, a surname and a birth date (the profile has none)
        // saved there create the resume (v3 resume/create), which the stand-in keeps and serves with them
        AppBoot.touch(waitFor { find<CvFragment>(card.supportFragmentManager)?.view?.findViewById<View>(R.id.imageButton_edit_personal_data)?.takeIf { it.isShown } })
        val personal = waitFor { find<CvEditPersonalDataFragment>(card.supportFragmentManager)?.view?.takeIf { it.findViewById<View>(R.id.button_save).isShown } }
        AppBoot.type(personal.findViewById(R.id.firstname), "Anna")
        AppBoot.type(personal.findViewById(R.id.lastname), "Smirnova")
        AppBoot.touch(personal.findViewById(R.id.birth_date))
        val picker = waitFor { ShadowDialog.getLatestDialog() as? DatePickerDialog }
        picker.updateDate(1990, Calendar.MAY, 1)
        // "OK": the dialog's own click handler (Robolectric does not deliver the button's posted click)
        picker.onClick(picker, DialogInterface.BUTTON_POSITIVE)
        picker.dismiss()
        AppBoot.touch(personal.findViewById(R.id.button_save))
        AppBoot.runUntil(card, backend) { find<CvFragment>(card.supportFragmentManager)?.view?.let { "Anna" in texts(it, true).joinToString(" ") } == true }
        val kept = JsonParser.parseString(backend.resumes.full("GET", "/api/v3/resume/${backend.resumes.ids().last()}", backend.profile)).asJsonObject.getAsJsonObject("response")
        assertEquals(listOf("Anna", "Smirnova", "1990-05-01"), listOf("name", "surname", "birthDate").map { kept.get(it).asString.take(10) })
        // Its "add job wishes" opens the job wishes editor, whose Position opens the position suggester; a suggestion is picked
        AppBoot.touch(waitFor { find<CvFragment>(card.supportFragmentManager)?.view?.findViewById<View>(R.id.button_add_job_wishes)?.takeIf { it.isShown } })
        fun wishes() = waitFor { find<CvEditJobWishesFragment>(card.supportFragmentManager)?.view }
        AppBoot.touch(wishes().findViewById(R.id.field_position_cv))
        val suggester = waitFor { find<SuggestCvJobWishesProfessionFragment>(card.supportFragmentManager)?.view }
        AppBoot.type(suggester.findViewById(R.id.field_search), "Android")
        val suggestion = waitFor { suggester.findViewById<RecyclerView>(R.id.recycler).getChildAt(0) }
        val position = texts(suggestion).first()
        AppBoot.touch(suggestion)
        AppBoot.runUntil(card, backend) { find<CvEditJobWishesFragment>(card.supportFragmentManager)?.view?.findViewById<TextView>(R.id.field_position_cv)?.text.toString() == position }
        // A salary from the salary limits' list (v3 salaryLimits; its first row is "not chosen") and a city from the city field's list
        AppBoot.touch(wishes().findViewById(R.id.field_salary_cv))
        val limits = waitFor { (ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)?.takeIf { it.isShowing }?.listView?.takeIf { it.childCount > 1 } }
        AppBoot.touch(limits.getChildAt(1))
        // the list applies a touched row after its pressed state shows (a delayed click)
        val salary = waitFor { wishes().findViewById<TextView>(R.id.field_salary_cv).text.toString().takeIf { it.isNotEmpty() } }
        assertTrue(salary.toInt() > 0)
        AppBoot.type(wishes().findViewById(R.id.field_wish_city_cv), "Моск")
        val city = waitFor { shadowOf(card.application).latestPopupWindow?.takeIf { it.isShowing }?.contentView?.findViewById<View>(R.id.title)?.takeIf { it.isShown } }
        AppBoot.touch(city)
        AppBoot.touch(wishes().findViewById(R.id.button_save))
        // Saved, the resume is edited (v3 resume/{id}/edit) with them, and the CV screen shows the position
        waitFor { find<CvFragment>(card.supportFragmentManager)?.view?.takeIf { position in texts(it, true) } }
        val resumeId = backend.resumes.ids().last()
        assertEquals(listOf(position, salary.toInt(), false), listOf(backend.resumes.positions[resumeId], backend.resumes.salaries[resumeId], backend.resumes.published[resumeId]))
        // Its "Add past job" opens the past job editor: a position, a company and a city from their suggesters, the months from
        // the pickers; saved, the resume is edited (v3 resume/{id}/edit) with the job, which the CV screen then lists; a second one too
        fun addPastJob(query: String, company: String, city: String, from: Int, to: Int): List<String> {
            AppBoot.touch(waitFor { find<CvFragment>(card.supportFragmentManager)?.view?.findViewById<View>(R.id.button_add_past_job)?.takeIf { it.isShown } })
            // (the editor settled: its "until now" switch ends its fade)
            fun editor() = waitFor { find<CvEditExperienceFragment>(card.supportFragmentManager)?.view?.takeIf { it.findViewById<View>(R.id.switch_to_this_day).isEnabled } }
            fun pick(field: Int, type: Class<out Fragment>, typed: String): String {
                AppBoot.touch(editor().findViewById(field))
                val suggester = waitFor { find(card.supportFragmentManager, type)?.view }
                AppBoot.type(suggester.findViewById(R.id.field_search), typed)
                val row = waitFor { suggester.findViewById<RecyclerView>(R.id.recycler).getChildAt(0) }
                return texts(row).first().also { AppBoot.touch(row) }
            }
            val job = listOf(pick(R.id.field_work_position, SuggestCvExperienceFragment::class.java, query),
                pick(R.id.field_company_name, SuggestCvExperienceCompanyFragment::class.java, company),
                pick(R.id.field_city_experiences, SuggestCvExperienceCityFragment::class.java, city))
            // (a new job runs "until now": that switch off shows its end month)
            AppBoot.touch(editor().findViewById(R.id.switch_to_this_day))
            listOf(R.id.field_starts_work to from, R.id.field_finish_work to to).forEach { (field, year) ->
                AppBoot.touch(waitFor { editor().findViewById<View>(field).takeIf { it.isShown } })
                val picker = waitFor { (ShadowDialog.getLatestDialog() as? DatePickerDialog)?.takeIf { it.isShowing } }
                picker.updateDate(year, Calendar.MARCH, 1)
                picker.onClick(picker, DialogInterface.BUTTON_POSITIVE)
                picker.dismiss()
            }
            AppBoot.touch(editor().findViewById(R.id.button_save_experience))
            waitFor { find<CvFragment>(card.supportFragmentManager)?.view?.takeIf { texts(it, true).containsAll(job) } }
            return job
        }
        val jobs = listOf(addPastJob("Android", "Pixel", "Моск", 2018, 2020), addPastJob("Cook", "Pixel", "Моск", 2020, 2022))
        val sent = JsonParser.parseString(backend.bodies.getValue("/api/v3/resume/$resumeId/edit")).asJsonObject.getAsJsonArray("experienceList")
        assertEquals(jobs, sent.map { j -> listOf("position", "organizationName", "regionName").map { j.asJsonObject.get(it).asString } })
        assertEquals(listOf("2018-03 2020-03", "2020-03 2022-03"), sent.map { j -> listOf("dateFrom", "dateTo").joinToString(" ") { j.asJsonObject.get(it).asString } })
        // Its "Add skills" opens the skills editor: two skills picked from the field's suggestions (the skills dictionary), saved,
        // edit the resume with its workSkillList, which the CV screen then lists; its skills pencil reopens them
        fun cvView() = find<CvFragment>(card.supportFragmentManager)?.view
        fun skills() = waitFor { find<CvEditSkillsFragment>(card.supportFragmentManager)?.view }
        AppBoot.touch(waitFor { cvView()?.findViewById<View>(R.id.button_add_skills)?.takeIf { it.isShown } })
        val field = waitFor { skills().findViewById<AutoCompleteTextView>(R.id.field_skills_name).takeIf { it.adapter != null } } // (its suggestions loaded)
        AppBoot.touch(field) // (a first touch focuses it; each next one opens its list)
        val picked = listOf("Kot", "Exc").map { typed ->
            AppBoot.type(field, typed)
            val row = waitFor { shadowOf(card.application).latestPopupWindow?.takeIf { it.isShowing }?.contentView?.findViewById<TextView>(R.id.title)?.takeIf { it.isShown && it.text.startsWith(typed) } }
            row.text.toString().also { AppBoot.touch(row) }
        }
        AppBoot.touch(skills().findViewById(R.id.button_save_skill_cv))
        waitFor { cvView()?.takeIf { texts(it, true).containsAll(picked) } }
        assertEquals(picked, JsonParser.parseString(backend.bodies.getValue("/api/v3/resume/$resumeId/edit")).asJsonObject.getAsJsonArray("workSkillList").map { it.asString })
        AppBoot.touch(waitFor { cvView()?.findViewById<View>(R.id.imageButton_edit_skills)?.takeIf { it.isShown } })
        waitFor { skills().takeIf { texts(it.findViewById(R.id.recycler_skills_cv)) == picked } }
        card.onBackPressedDispatcher.onBackPressed()
        // Its "Add languages": a native language typed, "Add language" a foreign one with its level; saved, the CV screen shows both,
        // and its pencil reopens the editor with the native one
        fun cvShows(vararg words: String) = waitFor { find<CvFragment>(card.supportFragmentManager)?.view?.takeIf { v -> texts(v, true).joinToString(" ").let { t -> words.all { it in t } } } }
        AppBoot.touch(waitFor { find<CvFragment>(card.supportFragmentManager)?.view?.findViewById<View>(R.id.button_add_languages)?.takeIf { it.isShown } })
        fun langs() = waitFor { find<CvEditLanguagesFragment>(card.supportFragmentManager)?.view?.takeIf { it.findViewById<View>(R.id.button_add_language).isShown } }
        AppBoot.type(langs().findViewById(R.id.editText_native_language), "Немецкий")
        AppBoot.touch(langs().findViewById(R.id.button_add_language))
        val foreign = waitFor { find<CvEditForeignLanguageFragment>(card.supportFragmentManager)?.view?.takeIf { it.findViewById<View>(R.id.button_language_add).isShown } }
        listOf(R.id.editText_language to "Английский", R.id.editText_language_level to "Свободный").forEach { (id, text) -> AppBoot.type(foreign.findViewById(id), text) }
        AppBoot.touch(foreign.findViewById(R.id.button_language_add))
        AppBoot.touch(waitFor { langs().takeIf { "Свободный" in texts(it, true) } }.findViewById(R.id.button_save))
        AppBoot.touch(cvShows("Немецкий", "Английский", "Свободный").findViewById(R.id.imageButton_edit_languages))
        waitFor { langs().takeIf { texts(it, true).containsAll(listOf("Немецкий", "Свободный")) } }
        card.onBackPressedDispatcher.onBackPressed()
        // Its "Add education" twice: a level from the level field's list, a place, a speciality, a year from the picker (which
        // gives the focus to the editor's root, opening no list again); saved, the CV screen lists both
        listOf("MSU" to 2012, "MIPT" to 2014).forEach { (place, year) ->
            AppBoot.touch(waitFor { find<CvFragment>(card.supportFragmentManager)?.view?.findViewById<View>(R.id.button_add_education)?.takeIf { it.isShown } })
            fun editor() = waitFor { find<CvEditEducationFragment>(card.supportFragmentManager)?.view?.takeIf { it.findViewById<View>(R.id.button_save_education_cv).isShown } }
            AppBoot.touch(editor().findViewById(R.id.field_level_of_education))
            AppBoot.touch(waitFor { (ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)?.takeIf { it.isShowing }?.listView?.getChildAt(2) })
            listOf(R.id.field_place_education to place, R.id.field_specialty_cv to "Physics").forEach { (id, text) -> AppBoot.type(editor().findViewById(id), text) }
            AppBoot.touch(editor().findViewById(R.id.field_til_year_of_ending_education_cv))
            val picker = waitFor { (ShadowDialog.getLatestDialog() as? DatePickerDialog)?.takeIf { it.isShowing } }
            picker.updateDate(year, Calendar.JUNE, 1)
            picker.onClick(picker, DialogInterface.BUTTON_POSITIVE)
            picker.dismiss()
            assertTrue(ShadowDialog.getLatestDialog() === picker)
            AppBoot.touch(editor().findViewById(R.id.button_save_education_cv))
        }
        cvShows("Высшее", "MSU", "2012", "MIPT", "2014")
        val cv = waitFor { find<CvFragment>(card.supportFragmentManager)?.view?.takeIf { v -> texts(v, true).let { it.containsAll(jobs.flatten()) && it.any { t -> "2020" in t && "2022" in t } } } }
        // "publish and respond" publishes it (v3 resume/{id}/publish) and responds to the vacancy with it
        AppBoot.touch(cv.findViewById<TextView>(R.id.button_publish).also { assertEquals(card.getString(R.string.cv_publish_and_response), it.text.toString()) })
        assertEquals(resumeId, waitFor { backend.responds.responses.firstOrNull { it.vacancyId == vacancyId } }.resumeId)
        assertEquals(true, backend.resumes.published[resumeId])
        // The CV and respond screens close to the response motivator sheet, which lists the vacancies like it (v4 vacancy/similar.json)
        AppBoot.runUntil(card, backend) { find<DraneTraBottomSheetDialogFragment>(card.supportFragmentManager)?.view?.findViewById<RecyclerView>(R.id.rvVacancyRecommendations)?.let { it.childCount > 2 } == true }
        assertTrue(find<CvFragment>(card.supportFragmentManager) == null && find<VacancyRespondCvFragment>(card.supportFragmentManager) == null)
        // Closed (Back), it leaves the card, which shows the response
        find<DraneTraBottomSheetDialogFragment>(card.supportFragmentManager)!!.requireDialog().onBackPressed()
        AppBoot.runUntil(card, backend) { find<DraneTraBottomSheetDialogFragment>(card.supportFragmentManager) == null && page(card).findViewById<View>(R.id.button_to_chat).isShown }
    }

    @Test
    fun withoutAResumeTheExpressFormIsRefusedAnEmptyNameThenSent() {
        val results = boot()
        val auth = GlobalContext.get().get<AuthManager>()
        if (auth.authData.value != null) { auth.logout().onErrorComplete().subscribe(); waitFor { (auth.authData.value == null).takeIf { it } } }
        val (card, vacancyId) = openCard(results) { id -> allowsExpress(id) && backend.responds.responses.none { it.vacancyId == id } }

        AppBoot.touch(page(card).findViewById(R.id.button_apply))
        // Signed out, the respond screen offers the response without a resume for this vacancy
        AppBoot.runUntil(card, backend) { find<VacancyRespondCvFragment>(card.supportFragmentManager)?.view != null }
        val respond = find<VacancyRespondCvFragment>(card.supportFragmentManager)!!.requireView()
        val withoutCv = respond.findViewById<View>(R.id.cardView_not_authenticated_respond_without_cv)
        assertTrue(withoutCv.isShown)
        // A finger on the card opens the form
        AppBoot.touch(withoutCv)
        val form = waitFor { find<VacancyRespondNoCvFragment>(card.supportFragmentManager)?.view }
        fun type(id: Int, text: String) = form.findViewById<EditText>(id).setText(text)
        type(R.id.editText_surname, "Sidorova")
        type(R.id.editText_phone, "9161234567")
        type(R.id.editText_email, "anna@example.org")
        // as the date picker writes it
        type(R.id.editText_date_of_birth, java.text.SimpleDateFormat("dd MMMM yyyy", java.util.Locale.getDefault()).format(java.util.GregorianCalendar(1995, 4, 5).time))
        noSnackbar(results, card)
        AppBoot.touch(form.findViewById(R.id.button_apply))
        // The name is empty: the backend refuses the form and the screen shows why
        waitFor { "Enter your name".takeIf { it in texts(card.window.decorView) } }
        assertTrue(backend.responds.responses.none { it.vacancyId == vacancyId })
        assertTrue(form.isShown)

        type(R.id.editText_name, "Anna")
        noSnackbar(results, card)
        AppBoot.touch(form.findViewById(R.id.button_apply))
        // the express form's account (its answer's token signs the guest in) holds the response and the resume
        val sent = waitFor { signedInResponses().firstOrNull { it.vacancyId == vacancyId } }
        val request = JsonParser.parseString(backend.bodies["/api/v3/express-resume"]).asJsonObject
        assertEquals(listOf("Anna", "Sidorova", "anna@example.org", "1995-05-05"), listOf("name", "surname", "email", "birth_date").map { request.get(it).asString })
        assertTrue(sent.resumeId > StandInResponses.RESUME_ID)
        AppBoot.runUntil(card, backend, 60_000) { card.getString(R.string.response_is_success) in texts(card.window.decorView) }
        waitFor { (find<VacancyRespondNoCvFragment>(card.supportFragmentManager) == null).takeIf { it } }
    }

    @Test
    fun signedOutTheRespondScreensLogInSignsInBySberIdWithTheStartsClientId() {
        val asked = backend.requests.size
        val results = boot()
        val (card, _) = openCard(results) { id -> allowsExpress(id) }
        AppBoot.touch(page(card).findViewById(R.id.button_apply))
        AppBoot.runUntil(card, backend) { find<VacancyRespondCvFragment>(card.supportFragmentManager)?.view != null }
        // Signed out, the respond screen's "respond with a resume" is its way to log in
        AppBoot.touch(find<VacancyRespondCvFragment>(card.supportFragmentManager)!!.requireView().findViewById(R.id.button_not_authenticated_respond_with_cv))
        val intent = generateSequence { shadowOf(card.application).nextStartedActivity }.first { it.component?.className == LoginActivity::class.java.name }
        val controller = Robolectric.buildActivity(LoginActivity::class.java, intent).setup()
        val login = controller.get()
        AppBoot.runUntil(login, backend) { "LoginAuthFragment" in AppBoot.screens(login) }

        // Sber ID's page is asked with the client id of the start's app settings (v4 app/settings.json)
        AppBoot.touch(login.findViewById(R.id.button_sberbank_login))
        val sberPage = checkNotNull(shadowOf(login).nextStartedActivity?.data)
        assertEquals("stand-in", sberPage.getQueryParameter("client_id"))
        // Its return address with the code and the request's state reaches the login screen (the manifest's declaration), which signs in
        val back = Intent(Intent.ACTION_VIEW, Uri.parse(sberPage.getQueryParameter("redirect_uri") + "?code=sber-code&state=" + sberPage.getQueryParameter("state"))).addCategory(Intent.CATEGORY_BROWSABLE)
        assertEquals(LoginActivity::class.java.name, login.packageManager.resolveActivity(back, 0)?.activityInfo?.name)
        controller.newIntent(back)
        AppBoot.runUntil(login, backend) { login.isFinishing }
        assertEquals(listOf("sber-code" to "rabotaru://sberbank.auth"), backend.sber.codes)
        assertEquals(listOf("sberbank sber-sber-code"), backend.socialLogins)
        // The start's settings chain ran its pass once: the user-tag request was asked once
        assertEquals(1, backend.requests.drop(asked).count { it == "POST /v4/settings.json" })
    }

    /**
     * Signed out, on the main page (the search page's rows, in the main activity): an express row's Response opens the form
     * without a resume (ResponseOpenScenario's RESPONSE_NO_CV for a guest), which refuses an empty phone and, sent, shows its
     * success and closes as in the card; another row opens its card inside the main
     * activity, whose respond screen's "respond with a resume" and its Login word open the sign-in. Its own sandbox, so it
     * is a first start, whose "continue" shows the search page.
     */
    @Test
    @Config(instrumentedPackages = ["ru.melrivel.app2.testenv.mainrowsrespond"])
    fun signedOutTheMainPagesRowsOpenTheFormWithoutAResumeAndTheCardsSignIn() {
        val main = AppBoot.launch(60_000) { "SearchFragment" in AppBoot.screens(it) }
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "ru.melrivel.app2.FacebookInitProvider")
        val auth = GlobalContext.get().get<AuthManager>()
        if (auth.authData.value != null) { auth.logout().onErrorComplete().subscribe(); waitFor { (auth.authData.value == null).takeIf { it } } }
        // the search page's list, whose view is made anew when the page shows again
        fun list(): RecyclerView = waitFor { main.findViewById<RecyclerView>(R.id.rvSearchContent)?.takeIf { list ->
            list.isShown && (list.adapter as? GroupAdapter<*>)?.let { a -> (0 until a.itemCount).any { a.getItem(it) is BaseVacancyItem } } == true } }
        noSnackbar(main, main)
        var expressId = 0
        AppBoot.touch(mainRow(list()) { (it.responsePossibility?.express == true).also { express -> if (express && expressId == 0) expressId = it.id } }.findViewById(R.id.btnResponse))
        val form = waitFor { find<VacancyRespondNoCvFragment>(main.supportFragmentManager)?.view }
        // A finger fills the form but its phone (the birth date as its picker gives it): the backend refuses it, the form says why
        AppBoot.type(form.findViewById(R.id.editText_name), "Anna")
        AppBoot.type(form.findViewById(R.id.editText_surname), "Sidorova")
        AppBoot.type(form.findViewById(R.id.editText_email), "anna@example.org")
        AppBoot.touch(form.findViewById(R.id.editText_date_of_birth))
        AppBoot.touch((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        AppBoot.touch(form.findViewById(R.id.button_apply))
        waitFor { "Enter your phone".takeIf { it in texts(main.window.decorView) } }
        // With the phone it is sent: the success shows and the form closes, back on the main page
        AppBoot.type(form.findViewById(R.id.editText_phone), "9161234567")
        noSnackbar(main, main)
        AppBoot.touch(form.findViewById(R.id.button_apply))
        waitFor { signedInResponses().firstOrNull { it.vacancyId == expressId } }
        assertEquals("+79161234567", JsonParser.parseString(backend.bodies["/api/v3/express-resume"]).asJsonObject.get("phone").asString)
        AppBoot.runUntil(main, backend, 60_000) { main.getString(R.string.response_is_success) in texts(main.window.decorView) }
        AppBoot.runUntil(main, backend) { "SearchFragment" in AppBoot.screens(main) && find<VacancyRespondNoCvFragment>(main.supportFragmentManager) == null }
        // The express response signed the guest in; signed out again for the card below
        auth.logout().onErrorComplete().subscribe(); waitFor { (auth.authData.value == null).takeIf { it } }
        noSnackbar(main, main)

        var vacancyId = 0
        AppBoot.touch(mainRow(list()) { (it.responsePossibility?.express != true).also { other -> if (other && vacancyId == 0) vacancyId = it.id } }.findViewById(R.id.tvVacancyName))
        val card = waitFor { page(main).takeIf { it.findViewById<View>(R.id.button_apply).let { b -> b.isShown && b.height > 0 } } }
        generateSequence { main.window.decorView.findViewById<View>(R.id.ok)?.takeIf { it.isShown } }.take(3).forEach { AppBoot.touch(it) }
        AppBoot.touch(card.findViewById(R.id.button_apply))
        AppBoot.runUntil(main, backend) { find<VacancyRespondCvFragment>(main.supportFragmentManager)?.view != null }
        val respond = find<VacancyRespondCvFragment>(main.supportFragmentManager)!!.requireView()
        var intent: Intent? = null
        fun signInStarted() = generateSequence { shadowOf(main.application).nextStartedActivity }.toList().lastOrNull { it.component?.className == LoginActivity::class.java.name }?.also { intent = it } != null
        signInStarted()
        AppBoot.touch(respond.findViewById(R.id.button_not_authenticated_respond_with_cv))
        assertTrue(signInStarted())
        // a finger on the Login word (the text's clickable span), not on the text's centre
        val login = respond.findViewById<TextView>(R.id.texView_login)
        val word = login.text.toString().lastIndexOf(main.getString(R.string.login))
        val at = IntArray(2).also { login.getLocationInWindow(it) }
        val x = at[0] + login.totalPaddingLeft + login.layout.getPrimaryHorizontal(word + 1)
        val y = (at[1] + login.height / 2).toFloat()
        val time = android.os.SystemClock.uptimeMillis()
        listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP).forEach { login.rootView.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, it, x, y, 0)) }
        waitFor { signInStarted().takeIf { it } }
        // The user signs in there by password (the sign-in covers the main activity, which pauses and stops)
        @Suppress("UNCHECKED_CAST") // AppBoot.launch keeps no controller of the main activity; one made over it, not attached again
        val mainController = ActivityController::class.java.getDeclaredConstructor(android.app.Activity::class.java, Intent::class.java)
            .apply { isAccessible = true }.newInstance(main, main.intent) as ActivityController<FragmentActivity>
        mainController.pause().stop()
        val signIn = Robolectric.buildActivity(LoginActivity::class.java, intent!!).setup()
        AppBoot.runUntil(signIn.get(), backend) { "LoginAuthFragment" in AppBoot.screens(signIn.get()) }
        AppBoot.type(signIn.get().findViewById(R.id.login), "+79001234567")
        AppBoot.type(signIn.get().findViewById(R.id.password), StandInBackend.PASSWORD)
        AppBoot.touch(signIn.get().findViewById(R.id.button_login))
        AppBoot.runUntil(signIn.get(), backend) { signIn.get().isFinishing }
        signIn.pause().stop().destroy()
        // Back on the respond screen: signed in, the user's resume is offered, and a finger on it and on "respond" responds
        mainController.restart().start().resume()
        val cvs = respond.findViewById<RecyclerView>(R.id.recyclerView_cvs)
        AppBoot.touch(waitFor { cvs.getChildAt(0) })
        assertTrue(respond.findViewById<View>(R.id.layout_vacancy_respond_authenticated).isShown)
        AppBoot.touch(respond.findViewById(R.id.button_authenticated_respond_with_cv))
        assertEquals(StandInResponses.RESUME_ID, waitFor { backend.responds.responses.firstOrNull { it.vacancyId == vacancyId } }.resumeId)
    }

    /** The responses of the user the app is signed in as (the stand-in's user of its token). */
    private fun signedInResponses() = GlobalContext.get().get<AuthManager>().authData.value?.apiV4Token
        ?.let { backend.users.of(listOf(it), "", "", "") }?.responds?.responses.orEmpty()

    /** The row of the main page's list whose vacancy is [wanted], scrolled to and laid out. */
    private fun mainRow(list: RecyclerView, wanted: (DataVacancy) -> Boolean): View {
        val adapter = list.adapter as GroupAdapter<*>
        val position = (0 until adapter.itemCount).first { (adapter.getItem(it) as? BaseVacancyItem)?.vacancy?.let(wanted) == true }
        list.scrollToPosition(position)
        return waitFor { list.findViewHolderForAdapterPosition(position)?.itemView }
    }

    /** The booted app up to its results list, with the providers a device starts with it (Facebook's start provider among them). */
    private fun boot(): FragmentActivity = AppBoot.launch(60_000) { AppBoot.vacancyRows(it) > 0 }
        .also { Robolectric.setupContentProvider(FacebookInitProvider::class.java, "ru.melrivel.app2.FacebookInitProvider") }

    /** Scrolls to the first results row whose vacancy is [wanted], taps it and starts the card it asks for; the card and the id. */
    private fun openCard(results: FragmentActivity, wanted: (Int) -> Boolean): Pair<FragmentActivity, Int> {
        val list = results.findViewById<RecyclerView>(R.id.recycler_search_result_vacancy)
        val items = (list.adapter as BaseRecyclerPageAdapter).currentList!!
        val position = items.indexOfFirst { it is ItemSearchResultList && wanted(it.getItem().id) }
        val vacancy = (items[position] as ItemSearchResultList).getItem()
        val vacancyId = vacancy.id
        list.scrollToPosition(position)
        val row = waitFor { list.findViewHolderForAdapterPosition(position)?.itemView }
        // a finger on the row's title (its centre holds the star, which has a click of its own)
        AppBoot.touch(row.findViewById(R.id.vacancy_name))
        val intent = generateSequence { shadowOf(results.application).nextStartedActivity }.first { it.component?.className == VacancyActivity::class.java.name }
        val card = Robolectric.buildActivity(VacancyActivity::class.java, intent).setup().get()
        // The card shows the tapped vacancy (its title as the row had it) once it is loaded
        waitFor { page(card).takeIf { it.findViewById<TextView>(R.id.textView_position).text.toString() == vacancy.customPosition } }
        // The card's hints (IntroView) stand over the window until their "ok" is touched, as a user does
        AppBoot.touch(waitFor { card.window.decorView.findViewById<View>(R.id.ok)?.takeIf { it.isShown } })
        generateSequence { card.window.decorView.findViewById<View>(R.id.ok)?.takeIf { it.isShown } }.take(2).forEach { AppBoot.touch(it) }
        return card to vacancyId
    }

    /**
     * Runs until no snackbar stands over the results or the card (the start's tips message, a refusal): Material keeps
     * a snackbar queued behind a shown one only weakly, so a garbage collection meanwhile drops the next one unseen.
     */
    private fun noSnackbar(results: FragmentActivity, card: FragmentActivity) {
        fun standing(v: View): Boolean = v is Snackbar.SnackbarLayout || v is ViewGroup && (0 until v.childCount).any { standing(v.getChildAt(it)) }
        AppBoot.runUntil(card, backend) { listOf(results, card).none { standing(it.window.decorView) } }
    }

    /** The shown page of the card's pager (the card of the tapped vacancy). */
    private fun page(card: FragmentActivity): View = waitFor { find<VacancyFragment>(card.supportFragmentManager)?.view }

    /** Whether the backend's vacancy [id] takes a response without a resume, as the backend serves it. */
    private fun allowsExpress(id: Int): Boolean =
        JsonParser.parseString(StandInBackend.vacancies("""{"request":{"vacancy_ids":[$id]}}""")).asJsonObject
            .getAsJsonObject("response").getAsJsonArray("vacancies").firstOrNull()?.asJsonObject?.get("is_allow_express_resume")?.asBoolean == true

    /** The resumed fragment of type [T] in [fm] or its children. */
    private inline fun <reified T : Fragment> find(fm: FragmentManager): T? = find(fm, T::class.java)

    private fun <T : Fragment> find(fm: FragmentManager, type: Class<T>): T? =
        fm.fragments.firstNotNullOfOrNull { f -> type.takeIf { it.isInstance(f) && f.isResumed }?.cast(f) ?: find(f.childFragmentManager, type) }
}
