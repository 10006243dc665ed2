/*
 * Pairs a suggest query with its result data, which may be null.
 */
package search

data class SuggestResult<R>(

    val query: String,
    val data: R?
)
