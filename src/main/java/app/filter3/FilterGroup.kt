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
}
