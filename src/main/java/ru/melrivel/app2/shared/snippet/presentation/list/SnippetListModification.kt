package ru.melrivel.app2.shared.snippet.presentation.list

/**
 * A change applied to the already loaded vacancy pages of a snippet list, so they are filtered
 * instead of loaded again.
 */
sealed interface SnippetListModification {

    /** The vacancy with [id] leaves the list. */
    data class Modification(val id: Int) : SnippetListModification
}
