/*
 * Binds one saved vacancy subscription into a list row, showing its title, a details line, the
 * new-vacancy count and an email-notification switch. Clicks on the switch, the more icon and the
 * content area are passed to the constructor callbacks. The switch works as a request: a click
 * reports the wanted state and locks the switch until the owner confirms. The owner confirms
 * through onNotificationsSwitchStateChanged, and onLoadingChanged swaps in the progress bar. Both
 * are set by renderView, so they stay null until the row is first bound and then act on the last
 * bound view.
 */
package ru.melrivel.app2.ui.screen.favorite_subscriptions.item

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout

import ru.melrivel.app2.R
import ru.melrivel.app2.components.extension.hide
import ru.melrivel.app2.components.extension.show
import ru.melrivel.app2.components.models.subscription.DataSubscription
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem

class ItemFavoriteSubscription(
    private val data: DataSubscription,
    private val description: String,
    private val onSwitchChange: ((isChecked: Boolean, item: ItemFavoriteSubscription) -> Unit)? = null,
    private val onMoreClick: (item: ItemFavoriteSubscription) -> Unit = {},
    private val onItemSubscriptionClick: ((DataSubscription?) -> Unit)? = null
) : BaseListItem(R.layout.item_subscription) {

    var onLoadingChanged: ((Boolean) -> Unit)? = null
    var onNotificationsSwitchStateChanged: ((Boolean) -> Unit)? = null

    override fun renderView(view: View, positionInAdapter: Int) {
        view.findViewById<TextView>(R.id.title).text =
            if (data.name.isNullOrEmpty()) view.context.getString(R.string.all_vacancies)
            else data.name

        if (description.isEmpty()) {
            view.findViewById<TextView>(R.id.textView_details).hide()
        } else {
            // Adds the count of set criteria to the description. For example, "Moscow" with
            // experience and metro set gives "Moscow + " and the plural string for 2.
            if (parametersCounter(data) != 0) {
                view.findViewById<TextView>(R.id.textView_details).text =
                    description + " + " + view.context.resources.getQuantityString(
                        R.plurals.plurals_district_parameters,
                        parametersCounter(data), parametersCounter(data)
                    )
            } else {
                view.findViewById<TextView>(R.id.textView_details).text =
                    description
            }
            view.findViewById<TextView>(R.id.textView_details).show()
        }

        // A null count is not 0, so the label is still shown and uses 0 as its quantity.
        if (data.newVacanciesCount?.toInt() == 0) {
            view.findViewById<TextView>(R.id.textView_amount_of_new).hide()
        } else {
            view.findViewById<TextView>(R.id.textView_amount_of_new).show()
            view.findViewById<TextView>(R.id.textView_amount_of_new).text = view.context.resources
                .getQuantityString(
                    R.plurals.plurals_subscription_new_vacancies,
                    data.newVacanciesCount?.toInt() ?: 0,
                    data.newVacanciesCount?.toInt() ?: 0
                )
        }

        view.findViewById<SwitchCompat>(R.id.switch_email_notifications).isChecked =
            data.isMailSubscribe ?: false

        // CompoundButton flips isChecked before calling this listener, so the next line restores
        // the old state. The negation passed on is therefore the state the user asked for.
        view.findViewById<SwitchCompat>(R.id.switch_email_notifications).setOnClickListener {
            view.findViewById<SwitchCompat>(R.id.switch_email_notifications).isChecked =
                !view.findViewById<SwitchCompat>(R.id.switch_email_notifications).isChecked
            onSwitchChange?.invoke(
                !view.findViewById<SwitchCompat>(R.id.switch_email_notifications).isChecked,
                this
            )
            // The switch stays disabled until onNotificationsSwitchStateChanged sets the confirmed
            // state and enables it again.
            it.isEnabled = false
        }

        view.findViewById<ImageView>(R.id.imageView_more).setOnClickListener { onMoreClick(this) }

        view.findViewById<ConstraintLayout>(R.id.content)
            .setOnClickListener { onItemSubscriptionClick?.invoke(data) }


        onLoadingChanged = { isLoading ->
            if (isLoading) {
                view.findViewById<ProgressBar>(R.id.progress).show()
                view.findViewById<ConstraintLayout>(R.id.content).hide(true)
            } else {
                view.findViewById<ProgressBar>(R.id.progress).hide()
                view.findViewById<ConstraintLayout>(R.id.content).show()
            }
        }

        // Applies the confirmed email state and unlocks the switch that the click listener
        // disabled.
        onNotificationsSwitchStateChanged = {
            view.findViewById<SwitchCompat>(R.id.switch_email_notifications).isChecked = it
            view.findViewById<SwitchCompat>(R.id.switch_email_notifications).isEnabled = true
        }

    }

    // Counts criteria that are set, from 0 to 5. Lists count only when non-empty, while experience
    // and query count whenever they are non-null, even if the query is empty.
    private fun parametersCounter(data: DataSubscription): Int {
        var parameters = 0
        if (data.criteria.experience != null) parameters++
        if (!data.criteria.metroList.isNullOrEmpty()) parameters++
        if (data.criteria.query != null) parameters++
        if (!data.criteria.operatingSchedule.isNullOrEmpty()) parameters++
        if (!data.criteria.regionList.isNullOrEmpty()) parameters++
        return parameters
    }

    override fun getItem(): DataSubscription = data

}
