package importnavigation

/**
 * Where the create-or-upload resume sheet leads: resume creation, or the resume upload flow for
 * the given source.
 */
interface ElbeTraCoordinator {
    fun openTeltaNia()

    fun openResumeUpload(source: String)
}
