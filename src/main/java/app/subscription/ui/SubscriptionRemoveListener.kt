/*
 * Handles a dialog button click for one subscription. Whatever button was pressed, it calls the
 * view model's onSubscriptionShare with that subscription, then dismisses the dialog.
 */
package app.subscription.ui

import android.content.DialogInterface
import ru.melrivel.app2.components.models.subscription.DataSubscription
import ru.melrivel.app2.features.favorites.ui.subscription.FavoriteSubscriptionsFragment

class SubscriptionRemoveListener(
    val fragment: FavoriteSubscriptionsFragment,
    val subscription: DataSubscription
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.viewModel.onSubscriptionShare(subscription)
        dialog.dismiss()
    }
}
