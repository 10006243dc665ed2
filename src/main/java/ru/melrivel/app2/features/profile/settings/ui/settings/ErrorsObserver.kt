/*
 * Routes server field errors to the form. Each known request.profile key sets the error text on
 * its matching input. Every other key is shown as an error message through showMessage.
 */
package ru.melrivel.app2.features.profile.settings.ui.settings

import ru.melrivel.app2.components.models.message.MessageType

/** Наблюдатель за ошибками */
private class ErrorsObserver(
    private val fragment: ProfileSettingsFragment
) : (Map<String, String>) -> Unit {

    override fun invoke(errors: Map<String, String>) {
        // Entries are handled one by one, so a map with two unknown keys shows two messages, and
        // an empty map changes nothing.
        errors.forEach { error ->
            when (error.key) {
                "request.profile.name" -> fragment.binding.nameInput.error = error.value
                "request.profile.middle_name" -> fragment.binding.middleNameInput.error = error.value
                "request.profile.last_name" -> fragment.binding.lastNameInput.error = error.value
                "request.profile.citizenship" -> fragment.binding.citizenshipInput.error =
                    error.value
                "request.profile.education_level" -> fragment.binding.educationLevelInput.error =
                    error.value
                "request.profile.birth_at" -> fragment.binding.birthDateInput.error =
                    error.value
                "request.profile.gender" -> fragment.binding.genderInput.error =
                    error.value
                else -> fragment.analytics.value.showMessage(error.value, MessageType.ERROR)
            }
        }
    }

}
