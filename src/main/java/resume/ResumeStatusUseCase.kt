package resume

import ru.melrivel.app2.features.resume.create.domain.repository.ResumeRepository

/**
 * The resume calls behind a resume's status and visibility: the autoresponse's hidden-fields dialog
 * edits the resume's parts through [api] to make its hidden fields visible.
 */
class ResumeStatusUseCase(val api: ResumeRepository)
