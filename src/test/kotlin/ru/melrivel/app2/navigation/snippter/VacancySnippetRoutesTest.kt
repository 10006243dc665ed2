package ru.melrivel.app2.navigation.snippter

import android.view.View
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.response.DataResponsePossibility
import ru.melrivel.app2.components.models.search.DataSearchId
import ru.melrivel.app2.components.models.vacancy.DataVacancy
import ru.melrivel.app2.domain.enums.VacancyResponseSource
import ru.melrivel.app2.shared.managers.auth.AuthManager
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.AppBoot.texts
import ru.melrivel.app2.testenv.AppBoot.waitFor
import ru.melrivel.app2.testenv.AppTest
import vacancyresponse.VacancyResponseImpl

/**
 * The routes that a vacancy snippet's coordinators take (BaseVacancySnippetCoordinatorImpl, VacancyResponseCoordinator),
 * in the booted app's own Koin and navigation: each opens its screen, with the vacancy the snippet hands on.
 */
@RunWith(RobolectricTestRunner::class)
class VacancySnippetRoutesTest : AppTest() {

    @Test
    fun theSnippetsRespondChatAndCompanyRoutesOpenTheirScreens() {
        val activity = AppBoot.launch(60_000) { AppBoot.screens(it).any { name -> "SearchFragment" in name || name == "MainFragment" } }
        val koin = GlobalContext.get()
        val auth = koin.get<AuthManager>()
        if (auth.authData.value != null) { auth.logout().onErrorComplete().subscribe(); waitFor { (auth.authData.value == null).takeIf { it } } }
        val snippet = SnippetVacancySnippetCoordinator("SEARCH", koin.get(), koin.get())
        val vacancy = DataSearchId(DataVacancy(id = 6, name = "Courier", publishStatus = DataVacancy.PublishStatus.PUBLISHED,
            responsePossibility = DataResponsePossibility(call = false, express = true, resume = true)), "s1")

        // respond: the respond screen, which offers a signed-out user the response without a resume this vacancy allows
        snippet.openRespondCv(vacancy)
        val respond = AppBoot.await(activity, backend, "VacancyRespondCvFragment").requireView()
        waitFor { respond.findViewById<View>(R.id.cardView_not_authenticated_respond_without_cv).takeIf { it.isShown } }
        // respond without a resume: the form, with the vacancy's position
        snippet.openRespondNoCv(vacancy)
        val form = AppBoot.await(activity, backend, "VacancyRespondNoCvFragment").requireView()
        assertEquals("Courier", form.findViewById<EditText>(R.id.editText_position).text.toString())
        // the company
        snippet.showCompany(3)
        AppBoot.await(activity, backend, "CompanyFragment")

        // a response's status: its chat
        val response = VacancyResponseImpl(koin.get(), VacancyResponseSource.SNIPPET, "SEARCH", koin.get(), koin.get())
        response.openResponseStatus(101)
        val chat = AppBoot.await(activity, backend, "VacancyRespondChatFragment").requireView()
        waitFor { "We invite you to an interview".takeIf { it in texts(chat) } }
        response.openCompanyScreen(4)
        AppBoot.await(activity, backend, "CompanyFragment") { it.arguments?.getInt("companyId") == 4 }
    }
}
