package filteritems

/**
 * View model of one quick filter chip whose value is of type V.
 */
interface QuickFilterItemViewModel<out V> : FilterItemViewModel<V>
