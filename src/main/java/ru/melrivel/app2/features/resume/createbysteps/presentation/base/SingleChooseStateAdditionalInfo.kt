package ru.melrivel.app2.features.resume.createbysteps.presentation.base

/**
 * What the text under a single-choose step's button offers. The order matters: the step view
 * model opens the visibility chooser for the first two kinds (by ordinal).
 */
enum class SingleChooseStateAdditionalInfo {
    CHANGE_VISIBILITY_RESPONSE,
    CHANGE_VISIBILITY_CREATE_RESUME,
    GONE,
    SKIPPABLE,
    NON_SKIPPABLE,
}
