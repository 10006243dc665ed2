/*
 * Exposes applyResumeAction on the held view model as an (Int) -> Any function.
 */
package ru.melrivel.app2.features.resume.create.presentation.resume

private class ResumeActionFunction(private val receiver: ResumeFragmentViewModelImpl) : (Int) -> Any {
    override fun invoke(p1: Int): Any = ResumeFragmentViewModelImpl.applyResumeAction(receiver, p1)
}
