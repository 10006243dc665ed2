package app.filter3

/**
 * A titled section of the filter screen (BaseFilterFragment picks the title and the header action by
 * the group's kind). Each subclass carries only its list of filters, so the subclass type alone
 * tells groups apart. These are not data classes, so equality is by identity.
 */
sealed class FilterGroup(
    val filters: List<Status2>
) {

    class Common(filters: List<Status2>) : FilterGroup(filters)

    class Sort(filters: List<Status2>) : FilterGroup(filters)

    class Period(filters: List<Status2>) : FilterGroup(filters)

    class Specialization(filters: List<Status2>) : FilterGroup(filters)

    class Experience(filters: List<Status2>) : FilterGroup(filters)

    class Employment(filters: List<Status2>) : FilterGroup(filters)

    class Location(filters: List<Status2>) : FilterGroup(filters)

    class Salary(filters: List<Status2>) : FilterGroup(filters)

    class Schedule(filters: List<Status2>) : FilterGroup(filters)

    class ExperienceDetails(filters: List<Status2>) : FilterGroup(filters)
    
    class Keyword(filters: List<Status2>) : FilterGroup(filters)

    /**
     * The names the filter screens' view models build their groups by, in the order of the classes above
     * (Common holds the untitled rows: the location and salary inputs first, the toggles last).
     */
    companion object {
        fun MultiGroup(filters: List<Status2>): FilterGroup = Common(filters)
        fun RetryingGroup(filters: List<Status2>): FilterGroup = Sort(filters)
        fun BlockedGroup(filters: List<Status2>): FilterGroup = Period(filters)
        fun PausedGroup(filters: List<Status2>): FilterGroup = Specialization(filters)
        fun PendingGroup(filters: List<Status2>): FilterGroup = Experience(filters)
        fun EmptyGroup(filters: List<Status2>): FilterGroup = Employment(filters)
        fun UnknownGroup(filters: List<Status2>): FilterGroup = Location(filters)
        fun FailedGroup(filters: List<Status2>): FilterGroup = Salary(filters)
        fun SavedGroup(filters: List<Status2>): FilterGroup = Schedule(filters)
        fun QueuedGroup(filters: List<Status2>): FilterGroup = ExperienceDetails(filters)
        fun SkippedGroup(filters: List<Status2>): FilterGroup = Keyword(filters)
    }
}
