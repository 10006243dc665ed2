package ru.melrivel.app2.features.resume.create.presentation.resume

/**
 * Логирует ошибку подписки на resumeId.
 */
object ResumeIdErrorLogger : (Throwable) -> Unit {
    /**
     * Only prints the stack trace and does not rethrow the error.
     */
    override fun invoke(e: Throwable) {
        e.printStackTrace()
    }
}
