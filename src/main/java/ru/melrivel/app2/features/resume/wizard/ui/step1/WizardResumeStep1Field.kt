/*
 * Lists the three first wizard-step fields, each given an unstored key.
 */
package ru.melrivel.app2.features.resume.wizard.ui.step1

internal enum class WizardResumeStep1Field(key: String) {
    NAME("request.full_name"),
    EMAIL("request.email"),
    PHONE("request.phone")
}
