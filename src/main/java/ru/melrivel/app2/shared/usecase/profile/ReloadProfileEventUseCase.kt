/*
 * Asks UserProfileHandler to update the profile; the class and invoke are open so they can be
 * overridden.
 */
package ru.melrivel.app2.shared.usecase.profile

import ru.melrivel.app2.annotations.OpenClass
import ru.melrivel.app2.shared.handlers.profile.UserProfileHandler

@OpenClass
open class ReloadProfileEventUseCase(
    private val profileHandler: UserProfileHandler
) {
    open operator fun invoke() {
        profileHandler.updateProfile()
    }
}
