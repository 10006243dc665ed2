/*
 * Renders one subscription as a Groupie list row whose identity is the subscription's id. The row
 * shows a title, a summary line of location, minimum salary and a count of extra filters that are
 * set, an optional badge for new vacancies and an email switch. Clicks on the switch, the more
 * icon and the row body pass the bound data to the caller's callbacks. The email and row callbacks
 * may be null, in which case those clicks do nothing.
 */
package ru.melrivel.app2.features.favorites.ui.subscription

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import ru.melrivel.app2.components.extensions.formatSalary
import ru.melrivel.app2.components.models.subscription.DataSubscription
import ru.melrivel.app2.features.favorites.R
import ru.melrivel.app2.databinding.ItemSubscriptionBinding

class ItemFavoriteSubscription(
    val data: DataSubscription,
    val onEmailToggle: ((Boolean, DataSubscription) -> Unit)? = null,
    val onMoreClick: (DataSubscription) -> Unit = {},
    val onItemClick: ((DataSubscription) -> Unit)? = null
) : BindableItem<ItemSubscriptionBinding>(data.id) {

    override fun getLayout(): Int = R.layout.item_subscription

    override fun initializeViewBinding(view: View): ItemSubscriptionBinding =
        ItemSubscriptionBinding.bind(view)

    override fun bind(viewBinding: ItemSubscriptionBinding, position: Int) {
        // A null or empty name falls back to the all-vacancies string.
        viewBinding.title.text = data.name.orEmpty().ifEmpty {
            viewBinding.root.context.getString(R.string.all_vacancies)
        }

        viewBinding.textViewDetails.run {
            text = with(viewBinding.root.resources) {
                // If formatSalary yields null, the salary part is left out of the summary.
                val salary = data.criteria.filters?.minSalary.formatSalary(true)
                    ?.let { getString(R.string.from_d, it) }
                // Number of additional filter parameters that are set
                val moreCount = (
                    listOfNotNull(
                        data.criteria.location.maxDistance?.let { it.toInt() > UNSET_VALUE }
                    ) + data.criteria.filters?.run {
                        // Each flag that is non-null and true counts once, as does each non-empty
                        // id list and a max distance above zero. Nulls are dropped here and false
                        // values by the filter below, so hasPhone = true, experienceIds = [1] and
                        // maxDistance = 0 give a count of 2.
                        listOfNotNull(
                            hideNotForHandicapped,
                            hideNotForRetiree,
                            hideNotForStudents,
                            disallowRelocation,
                            hasPhone,
                            isEmployersOnly,
                            specializationIds?.isNotEmpty(),
                            experienceIds?.isNotEmpty(),
                            scheduleIds?.isNotEmpty(),
                            industryIds?.isNotEmpty(),
                            phrasesExcluded?.isNotEmpty(),
                            subwayStationIds?.isNotEmpty(),
                        )
                    }.orEmpty()
                ).filter { it }.size.let { count ->
                    if (count > UNSET_VALUE) {
                        // Only a positive count becomes a plural phrase; zero yields null, so no
                        // suffix is added.
                        getQuantityString(
                            R.plurals.plurals_district_parameters,
                            count,
                            count
                        )
                    } else {
                        null
                    }
                }
                // Null location or salary entries are skipped before joining. If both are null but
                // the count is positive, the text is only the " + " suffix.
                listOfNotNull(
                    data.criteria.location.name,
                    salary
                ).joinToString(
                    ", ",
                    postfix = moreCount?.let { " + $it" }.orEmpty()
                )
            }
            // This is shown even when the composed text is empty.
            visibility = View.VISIBLE
        }

        // A null or zero count hides the badge. GONE is set explicitly so that a recycled view
        // does not keep the previous row's badge.
        data.newVacanciesCount?.toInt()?.takeIf { it != 0 }?.let { newVacanciesCount ->
            viewBinding.textViewAmountOfNew.visibility = View.VISIBLE
            // The count serves both as the plural selector and as the format argument.
            viewBinding.textViewAmountOfNew.text = viewBinding.root.resources.getQuantityString(
                R.plurals.plurals_subscription_new_vacancies,
                data.newVacanciesCount?.toInt() ?: UNSET_VALUE,
                data.newVacanciesCount
            )
        } ?: run {
            viewBinding.textViewAmountOfNew.visibility = View.GONE
        }

        // A null flag shows the switch as off.
        viewBinding.switchEmailNotifications.isChecked = data.isMailSubscribe ?: false
        // A click listener is used, so setting isChecked during bind does not fire the callback.
        // The switch has already toggled when the click arrives, so the new state is sent.
        viewBinding.switchEmailNotifications.setOnClickListener {
            onEmailToggle?.invoke(viewBinding.switchEmailNotifications.isChecked, data)
        }
        viewBinding.imageViewMore.setOnClickListener { onMoreClick(data) }
        viewBinding.content.setOnClickListener { onItemClick?.invoke(data) }
    }

    // Any difference in the data makes the row rebind, while the id keeps its identity in the
    // list.
    override fun hasSameContentAs(other: Item<*>): Boolean =
        other is ItemFavoriteSubscription && other.data == data

    private companion object {
        /**
         * Serves as the zero threshold for distance and counts and as the fallback plural
         * quantity.
         */
        const val UNSET_VALUE = 0
    }
}
