package app.filter3

/**
 * Each subclass carries only its list of filters, so the subclass type alone tells groups apart.
 * These are not data classes, so equality is by identity.
 */
sealed class FilterGroup(
    val filters: List<Status2>
) {

    class FilterGroupA(filters: List<Status2>) : FilterGroup(filters)

    class FilterGroupB(filters: List<Status2>) : FilterGroup(filters)

    class FilterGroupC(filters: List<Status2>) : FilterGroup(filters)

    class FilterGroupD(filters: List<Status2>) : FilterGroup(filters)

    class FilterGroupE(filters: List<Status2>) : FilterGroup(filters)

    class FilterGroupF(filters: List<Status2>) : FilterGroup(filters)

    class FilterGroupG(filters: List<Status2>) : FilterGroup(filters)

    class FilterGroupH(filters: List<Status2>) : FilterGroup(filters)

    class FilterGroupI(filters: List<Status2>) : FilterGroup(filters)

    class FilterGroupJ(filters: List<Status2>) : FilterGroup(filters)
    
    class FilterGroupK(filters: List<Status2>) : FilterGroup(filters)

    /**
     * The names the filter screens' view models build their groups by, in the order of the classes above.
     */
    companion object {
        fun MultiGroup(filters: List<Status2>): FilterGroup = FilterGroupA(filters)
        fun RetryingGroup(filters: List<Status2>): FilterGroup = FilterGroupB(filters)
        fun BlockedGroup(filters: List<Status2>): FilterGroup = FilterGroupC(filters)
        fun PausedGroup(filters: List<Status2>): FilterGroup = FilterGroupD(filters)
        fun PendingGroup(filters: List<Status2>): FilterGroup = FilterGroupE(filters)
        fun EmptyGroup(filters: List<Status2>): FilterGroup = FilterGroupF(filters)
        fun UnknownGroup(filters: List<Status2>): FilterGroup = FilterGroupG(filters)
        fun FailedGroup(filters: List<Status2>): FilterGroup = FilterGroupH(filters)
        fun SavedGroup(filters: List<Status2>): FilterGroup = FilterGroupI(filters)
        fun QueuedGroup(filters: List<Status2>): FilterGroup = FilterGroupJ(filters)
        fun SkippedGroup(filters: List<Status2>): FilterGroup = FilterGroupK(filters)
    }
}
