package ru.melrivel.app2.features.resume.create.ui.position

/**
 * The wish-work fields of the position screen that can carry an error. apiKey is the request field
 * name (ApiV4EditWishWork) that a server error's field path contains.
 */
enum class ResumePositionInfoField(val apiKey: String) {
    POSITION("position"),
    SALARY("salary"),
    WORK_REGIONS("work_regions"),
}
