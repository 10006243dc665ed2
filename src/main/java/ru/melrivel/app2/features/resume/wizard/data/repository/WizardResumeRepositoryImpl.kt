/*
 * Sends the wizard's network calls through ApiV4CloudService.requestSingle: validating the first
 * step's contact fields, creating a resume and saving edited resume parts. Each call builds a
 * request object, names the service method to invoke, and passes the reply through a mapper. The
 * create call's mapper also receives the resumeData that was sent.
 */
package ru.melrivel.app2.features.resume.wizard.data.repository

import io.reactivex.Completable
import io.reactivex.Single
import ob.DictionaryCountryMapper
import qb.GeocoderSearchLocationMapper
import ru.melrivel.app2.components.network.apimodel.v4.resume.create.ApiV4CreateResumeRequest
import ru.melrivel.app2.components.network.apimodel.v4.resume.editparts.ApiV4EditPartsRequest
import ru.melrivel.app2.components.network.apimodel.v4.resume.wizard.step1.ApiV4WizardResumeStep1Request
import ru.melrivel.app2.components.network.service.ApiV4CloudService
import ru.melrivel.app2.components.network.service.requestSingle
import ru.melrivel.app2.features.resume.wizard.domain.entity.WizardResumeData
import ru.melrivel.app2.features.resume.wizard.domain.entity.toApiV4CreateResume
import ru.melrivel.app2.features.resume.wizard.domain.entity.toApiV4Resume
import ru.melrivel.app2.features.resume.wizard.domain.repository.WizardResumeRepository
import sb.NpsEnabledMapper

class WizardResumeRepositoryImpl(
    private val api: ApiV4CloudService
) : WizardResumeRepository {

    override fun step1ValidateFields(
        fullName: String,
        phone: String?,
        email: String?,
        vacancyId: Int?
    ): Single<WizardResumeData> {
        // The request takes phone, email, fullName and vacancyId by position, in an order unlike
        // this method's parameters, so keep that order when editing; vacancyId also goes to the
        // reply mapper.
        return api.requestSingle(
            ApiV4WizardResumeStep1Request(
                phone,
                email,
                fullName,
                vacancyId
            ),
            ApiV4CloudService::wizardResumeStep1
        ).map(NpsEnabledMapper(vacancyId))
    }

    /**
     * isDuringResponse is false, so the request creates a resume from the given data. The reply is mapped
     * together with the same resumeData.
     */
    override fun createResume(resumeData: WizardResumeData): Single<WizardResumeData> {
        // toApiV4CreateResume runs here, when createResume is called, and not when the Single is
        // subscribed.
        return api.requestSingle(
            ApiV4CreateResumeRequest(
                isDuringResponse = false,
                resume = resumeData.toApiV4CreateResume()
            ),
            ApiV4CloudService::createResume
        ).map(GeocoderSearchLocationMapper(resumeData))
    }

    override fun editResumeParts(resumeData: WizardResumeData): Completable {
        // Uses toApiV4Resume rather than the create conversion, and flatMapCompletable turns the
        // reply into a Completable, so callers get completion or an error but no data.
        return api.requestSingle(
            ApiV4EditPartsRequest(resumeData.toApiV4Resume()),
            ApiV4CloudService::resumeEditParts
        ).flatMapCompletable(DictionaryCountryMapper.INSTANCE)
    }
}
