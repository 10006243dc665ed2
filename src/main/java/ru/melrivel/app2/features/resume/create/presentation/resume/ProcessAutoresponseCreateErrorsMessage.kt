/*
 * Looks up the string for an integer resource id in the view model's resources and returns its
 * text.
 */
package ru.melrivel.app2.features.resume.create.presentation.resume

class ProcessAutoresponseCreateErrorsMessage(private val viewModel: ResumeFragmentViewModelImpl) : Function1<Int, String> {
    override fun invoke(intValue: Int) =
        viewModel.resources.getString(intValue)
}
