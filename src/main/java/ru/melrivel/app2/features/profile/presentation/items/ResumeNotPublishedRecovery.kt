package ru.melrivel.app2.features.profile.presentation.items

/**
 * Refreshes the profile after a resume-not-published error, and swallows any failure.
 */
internal suspend fun ItemProfileResumeViewModelImpl.resumeNotPublishedRecovery() {
    // errors of the profile refresh are ignored
    runCatching { profileUpdater.update() }
}
