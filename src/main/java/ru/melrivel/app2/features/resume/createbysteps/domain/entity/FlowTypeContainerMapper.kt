package ru.melrivel.app2.features.resume.createbysteps.domain.entity

import app.sdk.FlowTypeContainer
import ru.melrivel.app2.components.models.resume.flow.CreateSoltaRaType

/** The flow of this type: the type and the flow's steps in order. */
fun CreateSoltaRaType.toFlowTypeContainer() = FlowTypeContainer(this, CreateResumeRequiredStep.entries)
