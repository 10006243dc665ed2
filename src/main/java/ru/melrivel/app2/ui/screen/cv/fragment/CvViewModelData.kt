/*
 * Holds CV screen parameters; only cvId is a var and can change.
 */
package ru.melrivel.app2.ui.screen.cv.fragment

data class CvViewModelData(
    var cvId: Int?,
    val vacancyId: Int,
    val isAfterRegistration: Boolean,
    val isPublishAndResponse: Boolean,
    val searchId: String?
)
