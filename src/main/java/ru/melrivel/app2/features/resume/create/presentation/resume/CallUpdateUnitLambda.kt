/*
 * Function object that does nothing and returns Unit.
 */
package ru.melrivel.app2.features.resume.create.presentation.resume

private object CallUpdateUnitLambda : () -> Unit {
    override fun invoke() = Unit
}
