/*
 * Holds a count of successes alongside the exceptions collected during initialization.
 */
package ru.melrivel.android.abtest.models

data class InitializeResult(
    val countSuccess: Int,
    val listException: List<Exception>,
)
