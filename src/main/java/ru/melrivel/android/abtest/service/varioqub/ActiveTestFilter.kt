/*
 * Predicate that accepts a test name only when the given active-name list contains it.
 */
package ru.melrivel.android.abtest.service.varioqub

internal class ActiveTestFilter(
    private val activeNames: ArrayList<String>
) : Function1<String, Boolean> {

    override fun invoke(nameCurrentTest: String): Boolean = activeNames.contains(nameCurrentTest)
}
