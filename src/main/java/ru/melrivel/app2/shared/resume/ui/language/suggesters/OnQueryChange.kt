/*
 * Forwards each query string unchanged to the wrapped query-change callback.
 */
package ru.melrivel.app2.shared.resume.ui.language.suggesters

internal class OnQueryChange(
    private val onQueryChange: (String) -> Unit
) : Function1<String, Unit> {
    override fun invoke(query: String) {
        onQueryChange(query)
    }
}
