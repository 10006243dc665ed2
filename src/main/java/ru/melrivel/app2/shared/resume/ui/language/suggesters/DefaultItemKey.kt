/*
 * Provides a key function that returns null for every item.
 */
package ru.melrivel.app2.shared.resume.ui.language.suggesters

internal object DefaultItemKey : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? = null
}
