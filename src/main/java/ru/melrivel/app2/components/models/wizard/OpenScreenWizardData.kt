/*
 * Bundles an optional wizard screen with optional user data, defaulting to null.
 */
package ru.melrivel.app2.components.models.wizard

data class OpenScreenWizardData(
    val screen: WizardNavScreen?,
    val data: UserWizardData? = null
)
