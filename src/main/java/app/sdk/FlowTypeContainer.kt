package app.sdk

import ru.melrivel.app2.components.models.resume.flow.CreateSoltaRaType
import ru.melrivel.app2.features.resume.createbysteps.domain.entity.CreateResumeRequiredStep

// Holds two values whose meaning depends on the constructor that was used.
class FlowTypeContainer {

    /**
     * Set by every constructor and read back through casts. A method used on an instance built by
     * a different constructor fails with ClassCastException.
     */
    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    constructor(primary: Any?, secondary: Any?) {
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * The flow type goes in primary and the step list in secondary.
     */
    constructor(type: CreateSoltaRaType, steps: List<*>) {
        primary = type
        secondary = steps
    }

    /**
     * Both values stay null.
     */
    constructor()

    /**
     * The resume flow's type, as the (type, steps) constructor stores it in primary.
     */
    val flowType: CreateSoltaRaType
        get() = primary as CreateSoltaRaType

    /**
     * The resume flow's steps in order, as the (type, steps) constructor stores them in secondary.
     */
    @Suppress("UNCHECKED_CAST")
    val steps: List<CreateResumeRequiredStep>
        get() = secondary as List<CreateResumeRequiredStep>

    /** The flow type, under the name the city step reads it by. */
    val type: CreateSoltaRaType
        get() = flowType
}
