package ru.melrivel.app2.features.resume.create.presentation.resume

/**
 * Собирает url редактирования резюме на сайте и передаёт его в messageSender.
 */
suspend fun showOnSiteResume(viewModel: ResumeFragmentViewModelImpl, resumeId: Int) {
    // The id is appended as is, so resume 42 ends the url with "my-resume/edit/42".
    val url = viewModel.siteUrlUseCase.getSiteUrl() + "my-resume/edit/" + resumeId
    viewModel.messageSender.send(2131100751, url)
}
