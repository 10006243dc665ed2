/*
 * Forwards every checked-state change of a switch to the fragment's view model as
 * setSubscriptionActive, together with the new value and the subscription it was built for. A
 * programmatic setChecked also fires it once it is attached.
 */
package app.subscription.ui

import android.widget.CompoundButton
import ru.melrivel.app2.components.models.subscription.DataSubscription
import ru.melrivel.app2.features.favorites.ui.subscription.FavoriteSubscriptionsFragment

class SubscriptionCheckedListener(
    val fragment: FavoriteSubscriptionsFragment,
    val subscription: DataSubscription
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        fragment.viewModel.setSubscriptionActive(subscription, isChecked)
    }
}
