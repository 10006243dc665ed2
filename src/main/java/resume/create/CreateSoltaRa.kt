/*
 * Contract for the resume creation flow. It holds the flow type and state and the cached resume
 * and regions, and offers suspending calls to create, update, publish, update the salary of, and
 * load a resume.
 */
package resume.create

import app.sdk.FlowTypeContainer
import app.resume3.EditResumeGeneralData
import ru.melrivel.app2.components.models.region.DataRegion
import ru.melrivel.app2.components.models.resume.Resume
import ru.melrivel.app2.components.models.resume.flow.CreateSoltaRaType

interface CreateSoltaRa {
    fun setFlowType(flowType: CreateSoltaRaType)
    /**
     * The flowTypeContainer property forwards here, so implementations only need to supply
     * getFlowState.
     */
    fun getFlowState(): FlowTypeContainer

    /** The flow state, under the name the steps read it by. */
    val flowTypeContainer: FlowTypeContainer get() = getFlowState()
    fun getResume(): Resume?
    fun getRegions(): List<DataRegion>?
    fun setRegions(regions: List<DataRegion>?)
    suspend fun createResume(resume: EditResumeGeneralData)
    suspend fun updateResume(resume: EditResumeGeneralData)
    suspend fun publishResume(resume: EditResumeGeneralData)
    suspend fun updateSalary(resume: EditResumeGeneralData)
    /**
     * Unlike getResume, it returns a non-null Resume for the given id.
     */
    suspend fun loadResume(resumeId: Int): Resume
}
