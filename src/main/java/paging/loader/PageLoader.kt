/*
 * Declares suspending page fetches by page number, returning untyped results.
 */
package paging.loader

interface PageLoader {

    suspend fun loadPage(pageNumber: Int): Any?

    suspend fun loadNextPage(pageNumber: Int): Any?
}
