/*
 * Creates a resume from express form data, attaches a city to it, then fires two follow-up calls.
 * The city comes from the first value of the city filter flow, and the resume is built and created
 * before the city is saved, because saving needs the new resume id. The two follow-up calls run
 * concurrently and their failures are swallowed, so only creation or city-save errors reach the
 * caller.
 */
package ru.melrivel.app2.features.response.domain

import source.holders.AutoresponseNotifier
import createresume.CreateResumeResult
import resume.express.ExpressResumeData
import filtercity.FilterCityFlowSource
import app.holders.XpHolder
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import mappers.toOfferBranch
import app.resume8.ResumePhotoUseCase
import ru.melrivel.app2.components.models.location.DataGeoPoint
import ru.melrivel.app2.components.models.resume.Contacts
import ru.melrivel.app2.components.models.resume.Resume
import ru.melrivel.app2.components.models.searchfilter.filter.city.FilterCity
import ru.melrivel.app2.shared.resume.domain.usecase.CreateResumeUseCase

class CreateExpressResumeScenario(
    private val resumeUseCase: CreateResumeUseCase,
    private val cityRepository: ResumePhotoUseCase,
    private val filterCityFlowSource: FilterCityFlowSource,
    private val profileDataSource: AutoresponseNotifier,
    private val userProfileProvider: XpHolder,
) {

    /**
     * Returns only after the city save and both follow-up calls have finished.
     */
    suspend operator fun invoke(model: ExpressResumeData): CreateResumeResult {
        // Fall back to Moscow when no city is selected
        val city = filterCityFlowSource.repository.observe().first()?.orElse(null)
            ?: FilterCity("Москва", 3, true, DataGeoPoint(55.751244, 37.618423))

        val resume = Resume(
            visibility = true,
            fullname = "${model.firstName} ${model.surname}",
            firstname = model.firstName,
            surname = model.surname,
            birthdate = model.birthAt,
            email = model.contacts.email,
            positionname = model.position,
            iscitizenRF = model.isCitizenRF,
            contacts = Contacts(model.contacts)
        )
        // getOrThrow rethrows a creation failure, so no city is saved and no follow-up call runs.
        val result = resumeUseCase(resume).getOrThrow()
        // ignoreElement drops the emitted value, and await suspends until the save completes or
        // throws its error.
        cityRepository.saveCities(result.resumeId, listOf(city.toOfferBranch())).ignoreElement().await()

        // coroutineScope waits for both launched children before returning, and runCatching stops
        // one failure from cancelling the other.
        coroutineScope {
            launch { runCatching { profileDataSource.notifyAutoresponse() } }
            launch { runCatching { userProfileProvider.service.buildRequest().await() } }
        }

        return result
    }
}
