package resume.create

import ru.melrivel.app2.components.models.resume.flow.CreateSoltaRaType
import ru.melrivel.app2.features.resume.createbysteps.domain.entity.CreateResumeRequiredStep

/**
 * State of the step-by-step resume flow: which flow runs ([flowType]) and its required steps in
 * the order the root screen walks them ([steps]; the last one finishes the flow).
 */
data class FlowTypeContainer(
    val flowType: CreateSoltaRaType,
    val steps: List<CreateResumeRequiredStep>
) {
    /** The flow type, under the name the city step reads it by. */
    val type: CreateSoltaRaType
        get() = flowType
}
