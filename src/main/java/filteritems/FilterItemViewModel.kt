package filteritems

/**
 * View model of one search filter item whose value is of type V.
 */
interface FilterItemViewModel<V>
