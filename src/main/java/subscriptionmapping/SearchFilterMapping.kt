package subscriptionmapping

import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.components.models.subscription.DataSubscriptionFilter

/**
 * The subscription criteria of a search filter: its query, location, filters and sort.
 */
fun SearchFilter.toEntity(): DataSubscriptionFilter = DataSubscriptionFilter(
    query = query,
    location = location,
    filters = filters,
    sort = sort
)
