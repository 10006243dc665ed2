package lz

/**
 * The quick filter chips shown above the search results, in the order QuickFilterView lists them.
 */
enum class QuickFilter {
    City,
    Near,
    Remote,
    Agency
}
