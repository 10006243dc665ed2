/*
 * Handles a click in one of two modes chosen by type. With 0, owner is a
 * FavoriteSubscriptionsFragment and payload is a DataSubscription. The view model hears of the
 * menu click; then, unless the fragment's stored bottom sheet is already showing, a new sheet is
 * inflated, its child views are checked in a fixed order, filled from the subscription, stored on
 * the fragment and shown. Any other type takes owner as a FavoriteButton and payload as a
 * no-argument action. An owner or payload of the wrong type fails the cast.
 */
package app.subscription.ui

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.s_2
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.switchmaterial.SwitchMaterial
import ru.melrivel.app2.components.models.subscription.DataSubscription
import ru.melrivel.app2.features.favorites.ui.subscription.FavoriteSubscriptionsFragment
import ru.melrivel.app2.shared.favorite.ui.favorite.FavoriteButton

/**
 * Тонкий dispatcher click-listeners для [FavoriteSubscriptionsFragment] и [FavoriteButton].
 */
class SubscriptionClickListener(
    val owner: s_2,
    val payload: Any?,
    val type: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val fragment = owner as FavoriteSubscriptionsFragment
                val subscription = payload as DataSubscription
                fragment.viewModel.onSubscriptionMenuClick(subscription)
                // The view model is notified before this check, so a repeated click while the
                // sheet is open still reaches onSubscriptionMenuClick but opens no second sheet.
                fragment.pendingBottomSheetDialog?.takeIf { it.isShowing }?.let {
                    return
                }
                val dialog = BottomSheetDialog(fragment.requireContext())
                val dialogView = dialog.layoutInflater.inflate(2131558876, null, false)
                // missingId always holds the ID currently being checked and moves forward after
                // each successful lookup. If the switch lookup returns null, for example, the
                // exception below names the switch ID.
                var missingId = 2131362319
                if (X_2.A<View>(2131362319, dialogView) != null) {
                    missingId = 2131362571
                    val btnClose: AppCompatImageView? = ViewBindings.findChildViewById(dialogView, 2131362571)
                    if (btnClose != null) {
                        missingId = 2131363220
                        val switchSubscription: SwitchMaterial? = ViewBindings.findChildViewById(dialogView, 2131363220)
                        if (switchSubscription != null) {
                            missingId = 2131363413
                            if (X_2.A<AppCompatTextView>(2131363413, dialogView) != null) {
                                missingId = 2131363474
                                val dialogTitle: TextView? = X_2.A<AppCompatTextView>(2131363474, dialogView)
                                if (dialogTitle != null) {
                                    val root = dialogView as ConstraintLayout
                                    // A null or blank name falls back to the default string.
                                    // SubscriptionItem falls back only on null or empty, so a name
                                    // of spaces shows there but not here.
                                    dialogTitle.text =
                                        subscription.name.takeIf { !it.isNullOrBlank() } ?: fragment.getString(R.string.subscription_default_name)
                                    // A null isMailSubscribe shows as unchecked. The state is set
                                    // before the listener is attached, so this initial value is
                                    // not sent to the view model.
                                    switchSubscription.isChecked = subscription.isMailSubscribe ?: false
                                    switchSubscription.setOnCheckedChangeListener(
                                        SubscriptionCheckedListener(fragment, subscription)
                                    )
                                    btnClose.setOnClickListener { dialog.dismiss() }
                                    dialog.setContentView(root)
                                    // Storing the sheet lets the isShowing check above refuse a
                                    // second sheet on the next click.
                                    fragment.pendingBottomSheetDialog = dialog
                                    dialog.show()
                                    return
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null. The message carries the resource name
                // of the first missing view.
                val resourceName = dialogView.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            else -> {
                val button = owner as FavoriteButton
                val action = payload as () -> Unit
                val interceptor = button.clickInterceptor
                // The action runs when there is no interceptor or the interceptor returns false; a
                // true result swallows the click.
                if (interceptor == null || !interceptor()) {
                    action()
                }
            }
        }
    }
}
