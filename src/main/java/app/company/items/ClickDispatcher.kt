/*
 * A click listener whose behaviour is picked by type: 0 runs the queued actions after the first,
 * hides the show-all button and marks the feedback item expanded. Any other value forwards the
 * subscription to the fragment's view model and then dismisses the bottom sheet.
 */
package app.company.items

import android.view.View
import app.binding2.DescriptionsBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.melrivel.app2.components.models.subscription.DataSubscription
import ru.melrivel.app2.features.company.ui.lists.items.CompanyPersonFeedbackItem
import ru.melrivel.app2.features.favorites.ui.subscription.FavoriteSubscriptionsFragment

/**
 * Обработчик нажатий: при type == 0 раскрывает оставшиеся описания отзыва,
 * иначе передаёт подписку во ViewModel фрагмента и закрывает диалог
 */
class ClickDispatcher(val first: Any?, val second: Any?, val third: Any?, val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                // The three untyped constructor arguments are cast differently in each branch, so
                // callers must pass them in exactly this order and with these types, or onClick
                // throws ClassCastException.
                val actions = first as ArrayList<() -> Unit>
                val binding = second as DescriptionsBinding
                val item = third as CompanyPersonFeedbackItem
                // Only actions from index 1 on are run, and the list needs at least one entry,
                // since subList(1, 0) throws on an empty list.
                for (action in actions.subList(1, actions.size)) {
                    action.invoke()
                }
                binding.showAllButton.visibility = View.GONE
                item.isCollapsed = false
            }
            else -> {
                val fragment = first as FavoriteSubscriptionsFragment
                val subscription = second as DataSubscription
                val dialog = third as BottomSheetDialog
                fragment.viewModel.onSubscriptionAction(subscription)
                dialog.dismiss()
            }
        }
    }
}
