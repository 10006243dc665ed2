/*
 * Lets an EmailConfirmUseCase be invoked with an email, passing it to api.confirmEmail.
 */
package ru.melrivel.app2.shared.usecase.email

suspend fun EmailConfirmUseCase.invoke(email: String) {
    api.confirmEmail(email)
}
