/*
 * Groups search filter items into sections: the sealed base holds the list of SearchFilterItem
 * values, and each subclass only marks which kind of section that list belongs to, so the kind is
 * read from the type.
 */
package ru.melrivel.app2.features.search.domain.models.filter

/**
 * Filter group, contains filters
 */
sealed class SearchFilterGroup(
    val filters: List<SearchFilterItem>
) {

    /**
     * Untitled holds a list like every other group but names no section kind.
     */
    class Untitled(filters: List<SearchFilterItem>) : SearchFilterGroup(filters)

    class Sorting(filters: List<SearchFilterItem>) : SearchFilterGroup(filters)

    class Time(filters: List<SearchFilterItem>) : SearchFilterGroup(filters)

    class Specialization(filters: List<SearchFilterItem>) : SearchFilterGroup(filters)

    class Experience(filters: List<SearchFilterItem>) : SearchFilterGroup(filters)

    class Schedule(filters: List<SearchFilterItem>) : SearchFilterGroup(filters)

    class Industry(filters: List<SearchFilterItem>) : SearchFilterGroup(filters)

    class Exclusion(filters: List<SearchFilterItem>) : SearchFilterGroup(filters)
}
