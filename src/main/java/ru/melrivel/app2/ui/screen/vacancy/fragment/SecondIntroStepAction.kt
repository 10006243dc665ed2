/*
 * A shared no-argument action singleton whose invoke has an empty body, so calling it has no
 * effect.
 */
package ru.melrivel.app2.ui.screen.vacancy.fragment

internal object SecondIntroStepAction : () -> Unit {

    override fun invoke() {

    }
}
