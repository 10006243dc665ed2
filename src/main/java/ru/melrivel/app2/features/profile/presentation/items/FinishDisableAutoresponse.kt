/*
 * Passes false to autoresponseEnabled and then to autoresponseLoading.
 */
package ru.melrivel.app2.features.profile.presentation.items

suspend fun ItemProfileResumeViewModelImpl.finishDisableAutoresponse() {
    autoresponseEnabled.m(false)
    autoresponseLoading.m(false)
}
