/*
 * Routes a response-screen result to one of two callbacks: a response calls success, and a deny or
 * block calls failure.
 */
package ru.melrivel.app2.features.resume.wizard.presentation.step1

import ru.melrivel.app2.shared.scenarios.ResponseScreenType

internal class CheckCvResultHandler(
    private val onSuccess: () -> Unit,
    private val onFailure: () -> Unit
) : (ResponseScreenType?) -> Unit {
    override fun invoke(result: ResponseScreenType?) {
        when (result) {
            ResponseScreenType.RESPONSE -> onSuccess.invoke()
            ResponseScreenType.DENY, ResponseScreenType.BLOCK -> onFailure.invoke()
            else -> Unit
        }
    }
}
