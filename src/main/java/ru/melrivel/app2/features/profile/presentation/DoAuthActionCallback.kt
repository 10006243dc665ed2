/*
 * A no-argument callback that always opens the common resume-creation flow through the view
 * model's autoresponse view, with no auth or status check.
 */
package ru.melrivel.app2.features.profile.presentation

import ru.melrivel.app2.components.models.resume.flow.CreateSoltaRaType

internal class DoAuthActionCallback(
    private val viewModel: NewProfileFragmentViewModelImpl,
) : () -> Unit {

    override fun invoke() {
        viewModel.autoresponseView.createResume(CreateSoltaRaType.Common)
    }
}
