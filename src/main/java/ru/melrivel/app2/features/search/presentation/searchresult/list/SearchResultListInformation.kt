/*
 * Declares two plain constants, SUBSCRIPTION_FEATURE and SUBSCRIPTION_CREATED, with no data.
 */
package ru.melrivel.app2.features.search.presentation.searchresult.list

enum class SearchResultListInformation {
    SUBSCRIPTION_FEATURE,
    SUBSCRIPTION_CREATED
}
