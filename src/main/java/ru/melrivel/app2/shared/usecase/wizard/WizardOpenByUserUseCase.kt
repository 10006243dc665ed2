/*
 * Picks the screen to open for a user: RESPOND when responding is allowed and enough of the name
 * is filled in, otherwise WIZARD, which carries the names and age along.
 */
package ru.melrivel.app2.shared.usecase.wizard

import ru.melrivel.app2.components.models.wizard.OpenScreenWizardData
import ru.melrivel.app2.components.models.wizard.UserWizardData
import ru.melrivel.app2.components.models.wizard.WizardNavScreen

open class WizardOpenByUserUseCase {
    open operator fun invoke(
        middleName: String?,
        firstName: String?,
        lastName: String?,
        respondAllowed: Boolean?,
        age: Int?
    ): OpenScreenWizardData {
        // A null respondAllowed counts the same as false.
        val belongsVacancy: Boolean = respondAllowed == true
        // True when middleName is non-blank and at least one of firstName or lastName is
        // non-blank; middle and last set with first null gives true, while a blank middleName
        // gives false.
        val emptyFields = !middleName.isNullOrBlank() &&
            (!firstName.isNullOrBlank() || !lastName.isNullOrBlank())

        return if (belongsVacancy && emptyFields) {
            OpenScreenWizardData(
                WizardNavScreen.RESPOND
            )
        } else {
            OpenScreenWizardData(
                WizardNavScreen.WIZARD,
                UserWizardData(
                    lastName,
                    middleName,
                    firstName,
                    age
                )
            )
        }
    }
}
