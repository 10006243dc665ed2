/*
 * An action that does nothing when invoked and returns Unit.
 */
package ru.melrivel.app2.features.search.presentation.main.old

internal object InitDefaultLocationAction : () -> Unit {
    override fun invoke() {
    }
}
