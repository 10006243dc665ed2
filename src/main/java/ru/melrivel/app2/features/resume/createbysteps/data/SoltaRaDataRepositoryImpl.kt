/*
 * Keeps the state of a step-by-step resume creation or editing flow in memory and sends each
 * step's data to the server. The repository caches the current resume, a region list and the
 * chosen flow type; setFlowType in Edit mode seeds the cache with a resume that holds only its id.
 * Each write method builds a request from EditResumeGeneralData and throws IOException when the
 * response reports failure. On success it merges the submitted fields into the cached resume and
 * calls notifyResumeChanged on flowRouter. loadResume replaces the cached resume with the one the
 * server returns.
 */
package ru.melrivel.app2.features.resume.createbysteps.data

import app.network.api.ApiV4Service
import app.network.api.ResumeEditApi
import app.sdk.FlowTypeContainer
import ru.melrivel.app2.shared.mapper.profile.toApiV4Model as toApiV4Citizenship
import ru.melrivel.app2.features.resume.createbysteps.domain.entity.toFlowTypeContainer
import kotlinx.coroutines.rx2.await
import mapping.toApiSkill
import mapping.toApiV4Contacts
import mapper.toEducationLevel
import ru.melrivel.app2.shared.mapper.region.toApiV4Model as toApiV4Region
import app.resume3.EditResumeGeneralData
import resume.create.CreateSoltaRa
import ru.melrivel.app2.components.models.region.DataRegion
import ru.melrivel.app2.components.models.resume.Resume
import ru.melrivel.app2.components.models.resume.flow.CreateSoltaRaType
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4BaseRequest
import ru.melrivel.app2.components.network.apimodel.v4.resume.ApiV4Resume
import ru.melrivel.app2.components.network.apimodel.v4.resume.editparts.ApiV4EditPartsRequest
import ru.melrivel.app2.components.network.apimodel.v4.resume.get.ApiV4ResumeListRequest
import ru.melrivel.app2.components.network.apimodel.v4.vacancy.ApiV4Salary
import ru.melrivel.app2.components.network.apimodel.v5.BaseRequest
import ru.melrivel.app2.components.network.apimodel.v6.resume.ApiV6Resume
import ru.melrivel.app2.components.network.apimodel.v6.resume.create.ApiV6CreateResumeRequest
import ru.melrivel.app2.components.network.apimodel.v6.resume.editparts.ApiV4EditSalary
import ru.melrivel.app2.components.network.apimodel.v6.resume.editparts.ApiV4EditSalaryRequest
import ru.melrivel.app2.components.network.service.getResumeList
import ru.melrivel.plugin.abtest.AbTestSetting
import ru.melrivel.app2.shared.mapper.profile.toApiV4Model as toApiV4Gender
import user.notifyResumeChanged
import user.UserRepository
import java.io.IOException
import java.util.Collections

class SoltaRaDataRepositoryImpl(
    private val apiV6Service: ResumeEditApi,
    private val flowRouter: UserRepository,
    abTestSetting: AbTestSetting,
    private val apiV4Service: ApiV4Service
) : CreateSoltaRa {

    /**
     * Stays null until setFlowType(Edit), createResume, loadResume or a successful update fills
     * it.
     */
    private var resume: Resume? = null

    private var regions: List<DataRegion> = emptyList()

    /**
     * Null means no flow type has been set yet, so getFlowState falls back to Common.
     */
    private var flowState: FlowTypeContainer? = null
    override fun getRegions() = regions

    override fun getFlowState(): FlowTypeContainer {
        // The fallback is not stored, so each call builds a new Common container until setFlowType
        // is called.
        return flowState ?: CreateSoltaRaType.Common.toFlowTypeContainer()
    }

    override fun getResume(): Resume? = resume


    override fun setFlowType(type: CreateSoltaRaType) {
        flowState = type.toFlowTypeContainer()
        when (type) {
            is CreateSoltaRaType.Edit -> {
                // Any resume already cached is kept whatever its id; only an empty cache gets a
                // resume carrying just type.resumeId.
                if (resume == null) resume = Resume(id = type.resumeId)
            }

            else -> Unit
        }
    }

    /**
     * Sends the v4 edit-parts request and suspends on the Rx result through await.
     */
    override suspend fun updateResume(data: EditResumeGeneralData): Unit {
        val editPartsRequest = ApiV4BaseRequest(ApiV4EditPartsRequest(resume = createApiV4Resume(data)))
        val response = apiV4Service.editResumeParts(editPartsRequest).await().response
        // The throw comes before the cache is touched, so the cached resume only ever reflects
        // data the server accepted.
        if (!response.isSucceed) throw IOException()
        // With nothing cached, the data is merged into an empty Resume().
        resume = mergeResume(resume ?: Resume(), data)
        flowRouter.notifyResumeChanged()
    }

    override suspend fun createResume(data: EditResumeGeneralData) {
        // The placeholder position goes only into the request; the merge below uses the original
        // data, so a null position leaves the cached position unchanged.
        val resumeRequest = createApiResume(data.copy(position = data.position ?: "Должность не указана"))
        val response = apiV6Service.createResume(BaseRequest(ApiV6CreateResumeRequest(false, resumeRequest))).response
        if (!response.isSucceed) throw IOException()
        resume = Resume(id = response.resumeId)
        // mergeResume prefers data.id over the server id. For example, data.id null and
        // response.resumeId 42 leave the cached id at 42, but a non-null data.id would replace it.
        resume = mergeResume(resume!!, data)
        flowRouter.notifyResumeChanged()
    }

    override suspend fun updateSalary(data: EditResumeGeneralData) {
        // A null salary is sent as an ApiV4EditSalary whose salary is null.
        val editSalaryRequest = ApiV4BaseRequest(
            ApiV4EditSalaryRequest(
                ApiV4EditSalary(data.id, data.salary?.let { ApiV4Salary(it) })
            )
        )

        val response = apiV4Service.editResumeSalary(editSalaryRequest).response

        if (!response.isSucceed) throw IOException()
        // mergeResume copies no salary field, so only the other non-null fields of data reach the
        // cache here.
        resume = mergeResume(resume ?: Resume(), data)
        flowRouter.notifyResumeChanged()
    }

    /** Publishing is an update of the resume that sets it published. */
    override suspend fun publishResume(resume: EditResumeGeneralData) = updateResume(resume.copy(published = true))

    override fun setRegions(regions: List<DataRegion>?) {
        // A null list is stored as an empty list, so getRegions never returns null.
        this.regions = regions.orEmpty()
    }

    /**
     * Maps the flow data to the v6 model used by createResume: secondName becomes middleName,
     * surname becomes lastName, and visibility is sent as the lowercased name of the enum
     * constant.
     */
    private fun createApiResume(data: EditResumeGeneralData) = ApiV6Resume(
        firstName = data.firstName,
        middleName = data.secondName,
        lastName = data.surname,
        email = data.email,
        phone = data.phone,
        gender = data.gender?.toApiV4Gender(),
        citizenship = data.citizenship?.toApiV4Citizenship(),
        region = data.city?.toApiV4Region(),
        position = data.position,
        birthAt = data.birthday,
        experienceTotal = data.experienceTotal,
        skills = data.skills?.map { it.toApiSkill() },
        salary = data.salary?.let { ApiV4Salary(it) },
        educationLevel = data.educationLevel?.toEducationLevel(),
        contacts = data.contacts?.toApiV4Contacts(),
        published = data.published,
        id = data.id,
        visibility = data.visibilitySetting?.name?.lowercase()
    )

    /**
     * Same field mapping as createApiResume but for the v4 edit-parts model, which also carries
     * isEnabledAutoresponse.
     */
    private fun createApiV4Resume(data: EditResumeGeneralData) = ApiV4Resume(
        firstName = data.firstName,
        middleName = data.secondName,
        lastName = data.surname,
        email = data.email,
        phone = data.phone,
        gender = data.gender?.toApiV4Gender(),
        citizenship = data.citizenship?.toApiV4Citizenship(),
        region = data.city?.toApiV4Region(),
        position = data.position,
        birthAt = data.birthday,
        experienceTotal = data.experienceTotal,
        skills = data.skills?.map { it.toApiSkill() },
        salary = data.salary?.let { ApiV4Salary(it) },
        educationLevel = data.educationLevel?.toEducationLevel(),
        contacts = data.contacts?.toApiV4Contacts(),
        published = data.published,
        id = data.id,
        visibility = data.visibilitySetting?.name?.lowercase(),
        isEnabledAutoresponse = data.isEnabledAutoresponse
    )

    override suspend fun loadResume(resumeId: Int): Resume {
        // Asks for just this one id; the second list is left empty.
        val request = ApiV4ResumeListRequest(
            listOf(resumeId),
            Collections.emptyList()
        )

        val loadedResume = apiV4Service.getResumeList(request) { response -> response.resumes }
            .map { resumes -> resumes.first() }
            .await()
        // The loaded resume replaces the cache outright, with no merge.
        resume = loadedResume
        return loadedResume
    }

    /**
     * Non-null fields of data win and null ones keep the cached value. For example, a cached
     * position "Driver" with data.position null stays "Driver", while "Cook" replaces it.
     * published is always taken from data, and fields not listed here, such as salary, keep their
     * cached values.
     */
    private fun mergeResume(resume: Resume, data: EditResumeGeneralData): Resume = resume.copy(
        id = data.id ?: resume.id,
        published = data.published,
        firstName = data.firstName ?: resume.firstName,
        secondName = data.secondName ?: resume.secondName,
        surname = data.surname ?: resume.surname,
        gender = data.gender ?: resume.gender,
        position = data.position ?: resume.position,
        citizenship = data.citizenship ?: resume.citizenship,
        email = data.email ?: resume.email,
        phone = data.phone ?: resume.phone,
        birthday = data.birthday ?: resume.birthday,
        city = data.city ?: resume.city,
        skills = data.skills ?: resume.skills,
        experienceTotal = data.experienceTotal ?: resume.experienceTotal,
        visibility = data.visibilitySetting ?: resume.visibility,
        educationLevel = data.educationLevel ?: resume.educationLevel,
        contacts = data.contacts ?: resume.contacts,
        isEnabledAutoresponse = data.isEnabledAutoresponse ?: resume.isEnabledAutoresponse
    )
}
