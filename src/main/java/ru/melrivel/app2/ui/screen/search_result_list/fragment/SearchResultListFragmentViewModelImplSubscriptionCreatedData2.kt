/*
 * A factory that builds a new SingleLiveEvent for DataSubscription values on every invocation,
 * setting no initial value on it.
 */
package ru.melrivel.app2.ui.screen.search_result_list.fragment

import ru.melrivel.app2.components.models.subscription.DataSubscription
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent

//@formatter:off
private object SearchResultListFragmentViewModelImplSubscriptionCreatedData2 : () -> SingleLiveEvent<DataSubscription> {
    override fun invoke() = SingleLiveEvent<DataSubscription>()
}
//@formatter:on
