/*
 * Checks the v4 vacancy mapping for the three response-possibility flags, the publish status and
 * which earlier response the card carries. The vacancy helper builds one fixed vacancy with a
 * saved response, and each test varies only the status, phone, recent-response and express flags.
 */
package ru.melrivel.app2.shared.mapper

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import ru.melrivel.app2.components.models.response.DataResponsePossibility
import ru.melrivel.app2.components.models.search.DataSearchResponse
import ru.melrivel.app2.components.models.vacancy.DataVacancy
import ru.melrivel.app2.components.network.apimodel.v4.vacancy.ApiV4ContactPerson
import ru.melrivel.app2.components.network.apimodel.v4.vacancy.ApiV4Vacancy
import ru.melrivel.app2.components.network.apimodel.v4.vacancy.ApiV4VacancyInto
import ru.melrivel.app2.shared.mapper.vacancy.toDataModel

/** How a v4 vacancy becomes the card model: what the user may do with it and which response it shows. */
class VacancyMapperTest {

    /**
     * Every vacancy carries the same earlier response, id 99, so the response tests only change
     * whether the mapper keeps it; the default flags give the widest set of actions.
     */
    private fun vacancy(
        status: ApiV4Vacancy.Status?,
        hasPhone: Boolean = true,
        respondedRecently: Boolean = false,
        express: Boolean = true,
    ) = ApiV4Vacancy(
        id = 7, title = "Driver", salary = null, description = null, shortDescription = null,
        places = null, contactPerson = ApiV4ContactPerson(name = "Anna", hasPhone = hasPhone, phones = emptyList()),
        publishStartAt = null, operatingSchedule = null, workScheduleId = null, experience = null,
        education = null, isPromoted = false, status = status, isFavourite = false, isWasShowed = false,
        response = ApiV4VacancyInto(id = 99, createdAt = "2024-01-01"), company = null,
        respondedRecently = respondedRecently, placesSummary = null, tags = null, branding = null,
        skills = null, similar = null, isAllowExpressResume = express,
    )

    @Test
    fun onlyPublishedVacanciesAllowActionsAndPhoneNeedsAContactWithPhone() {
        assertEquals(DataResponsePossibility(true, true, true), vacancy(ApiV4Vacancy.Status.PUBLISHED).toDataModel().responsePossibility)
        // By position, the first flag follows the contact's hasPhone, the second the
        // express-resume flag, and the third depends on the status alone.
        assertEquals(DataResponsePossibility(false, true, true), vacancy(ApiV4Vacancy.Status.PUBLISHED, hasPhone = false).toDataModel().responsePossibility)
        // A response without a resume only where the vacancy allows it
        assertEquals(DataResponsePossibility(true, false, true), vacancy(ApiV4Vacancy.Status.PUBLISHED, express = false).toDataModel().responsePossibility)
        // Any status other than published turns all three flags off, whatever the phone and
        // express flags say.
        assertEquals(DataResponsePossibility(false, false, false), vacancy(ApiV4Vacancy.Status.ARCHIVED).toDataModel().responsePossibility)

        // No status: shown as published, yet no action is offered.
        val noStatus = vacancy(null).toDataModel()
        assertEquals(DataVacancy.PublishStatus.PUBLISHED, noStatus.publishStatus)
        assertEquals(DataResponsePossibility(false, false, false), noStatus.responsePossibility)
        assertEquals(DataVacancy.PublishStatus.ARCHIVED, vacancy(ApiV4Vacancy.Status.ARCHIVED).toDataModel().publishStatus)
    }

    @Test
    fun earlierResponseIsShownOnlyIfRecentOrIfTheVacancyTakesNoMore() {
        // Same id and date as the helper's ApiV4VacancyInto, so equality shows a field-for-field
        // copy.
        val shown = DataSearchResponse(99, "2024-01-01")
        // Published and not responded to recently: the saved response is dropped, so the card
        // shows none.
        assertNull(vacancy(ApiV4Vacancy.Status.PUBLISHED).toDataModel().response)
        assertEquals(shown, vacancy(ApiV4Vacancy.Status.PUBLISHED, respondedRecently = true).toDataModel().response)
        // An unpublished vacancy keeps the response even though respondedRecently is false.
        assertEquals(shown, vacancy(ApiV4Vacancy.Status.UNPUBLISHED).toDataModel().response)
    }
}
