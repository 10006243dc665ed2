package resume.create

import app.sdk.FlowTypeContainer
import app.resume3.EditResumeGeneralData
import ru.melrivel.app2.components.models.region.DataRegion
import ru.melrivel.app2.components.models.resume.Resume
import ru.melrivel.app2.components.models.resume.flow.CreateSoltaRaType

/**
 * Steps of creating a resume; the flow type is set before the state is read.
 */
interface CreateSoltaRa {
    fun setFlowType(flowType: CreateSoltaRaType)
    fun getFlowState(): FlowTypeContainer
    fun getResume(): Resume?
    fun getRegions(): List<DataRegion>?
    fun setRegions(regions: List<DataRegion>?)
    /**
     * Loads one page of regions by page number.
     */
    suspend fun loadRegionsPage(nextRegionPage: Int)
    suspend fun createResume(resume: EditResumeGeneralData)
    suspend fun updateResume(resume: EditResumeGeneralData)
    suspend fun publishResume(resume: EditResumeGeneralData)
}
