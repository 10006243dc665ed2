/*
 * Holds one page of items together with a nullable total count.
 */
package app.listing

class PagedItems<T>(
    val items: List<T>,
    val total: Int?,
)
