package ru.melrivel.app2.features.resume.create.presentation.experience

// Falls back to an empty list whatever the error is.
internal object WorkExperienceErrorHandler : (Throwable) -> List<Nothing> {
    /**
     * Every error, whatever its type, yields an empty list rather than being rethrown.
     */
    override fun invoke(t: Throwable): List<Nothing> {
        return emptyList()
    }
}
