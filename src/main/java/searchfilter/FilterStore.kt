package searchfilter

import filteritems.QuickFilterItemViewModel

/**
 * The stored value of one search filter, of type T, as a quick filter chip sees it.
 */
interface FilterStore<T> : QuickFilterItemViewModel<T>
