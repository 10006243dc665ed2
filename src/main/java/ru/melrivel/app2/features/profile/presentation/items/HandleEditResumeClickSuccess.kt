/*
 * Opens the resume for a nullable id, then hands false to loadingState.
 */
package ru.melrivel.app2.features.profile.presentation.items

suspend fun ItemProfileResumeViewModelImpl.handleEditResumeClickSuccess(id: Int?) {
    resumeNavigator.openResume(id)
    loadingState.m(false)
}
