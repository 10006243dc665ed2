package ru.melrivel.app2.features.resume.create.presentation.resume

// On error, falls back to an empty list of missing fields
object SubscribeOnAutoresponseMissingFieldsError : (Throwable) -> List<AutoresponseError> {
    /**
     * Any error becomes an empty list, so the stream continues instead of failing.
     */
    override fun invoke(throwable: Throwable) = listOf<AutoresponseError>()
}
