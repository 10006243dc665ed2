/*
 * Binds one DataSubscription to a list row. It shows the title, a description built from the
 * location, the minimum salary and a count of other active filter options, and a new-vacancies
 * button. Clicks are routed to two callbacks. initializeViewBinding must find all five child
 * views, or it throws with the ID of the first one missing. Row identity comes from
 * subscription.id, which is passed to BindableItem, while content equality compares whole
 * subscriptions.
 */
package app.subscription.ui

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import databinding.ItemSubscriptionBinding
import formatter.FilterNameFormatter
import ru.melrivel.app2.components.models.subscription.DataSubscription
import ru.melrivel.app2.components.ui.view.ActionButton
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import ru.melrivel.app2.R

class SubscriptionItem(
    val subscription: DataSubscription,
    val onPrimaryClick: (DataSubscription) -> Unit,
    val onSecondaryClick: (DataSubscription) -> Unit,
) : BindableItem<ItemSubscriptionBinding>(subscription.id) {

    override fun getLayout(): Int = R.layout.item_favorite_subscription

    override fun bind(binding: ItemSubscriptionBinding, position: Int) {
        // Only null or empty names fall back to the default string; a blank name is shown as it
        // is.
        val name = subscription.name.takeIf { !it.isNullOrEmpty() } ?: binding.root.context.getString(R.string.subscription_default_name)
        binding.titleText.text = name
        val resources = binding.root.resources
        val criteria = subscription.criteria
        var locationName: String? = criteria.location.name
        val maxDistance = criteria.location.maxDistance
        // Any non-null, non-zero radius hides the location name. A radius of 5 drops the name and
        // adds one active flag. A radius of 0 keeps the name and adds a false flag. A radius of -1
        // drops the name but its flag is false.
        if (maxDistance != null && maxDistance != 0) {
            locationName = null
        }
        val filter = criteria.filters
        // If the formatter returns null, the salary part is left out of parts.
        val salary = FilterNameFormatter.formatSalary(filter?.minSalary, true)
        val parts = listOfNotNull(
            locationName,
            salary?.let { resources.getString(R.string.subscription_salary_from, it) }
        )
        // Holds zero or one element: none when maxDistance is null, otherwise whether it is
        // positive.
        val distanceFlags = listOfNotNull(criteria.location.maxDistance?.let { it > 0 })
        // Null Booleans and null ID lists drop out. An ID list counts as true only when it is
        // non-empty.
        val optionFlags = if (filter != null) {
            listOfNotNull(
                filter.hideNotForHandicapped,
                filter.hideNotForRetiree,
                filter.hideNotForStudents,
                filter.disallowRelocation,
                filter.hasPhone,
                filter.isEmployersOnly,
                filter.specializationIds?.let { it.isNotEmpty() },
                filter.experienceIds?.let { it.isNotEmpty() },
                filter.scheduleIds?.let { it.isNotEmpty() },
                filter.industryIds?.let { it.isNotEmpty() },
                filter.phrasesExcluded?.let { it.isNotEmpty() },
                filter.subwayStationIds?.let { it.isNotEmpty() }
            )
        } else {
            emptyList()
        }
        // Количество включённых дополнительных параметров фильтра
        val activeCount = (distanceFlags + optionFlags).count { it }
        // A count of zero gives no suffix. When parts is non-empty the "more filter options"
        // plural is used instead of the plain one.
        val countText = activeCount.takeIf { it > 0 }?.let {
            resources.getQuantityString(if (parts.isNotEmpty()) R.plurals.subscription_more_filter_options else R.plurals.subscription_filter_options, it, it)
        }
        // The suffix is appended right after the last part with no separator. Parts ["A", "B"]
        // with count 2 give "A, B" plus the plural text; with no parts the text is the suffix
        // alone or empty.
        binding.descriptionText.text =
            FilterNameFormatter.formatDescription(parts.joinToString(", ", postfix = countText ?: ""))
        // A null count is treated as 0, which hides the button.
        val newCount = subscription.newVacanciesCount?.toInt() ?: 0
        setNewVacanciesButton(binding, newCount)
        // Listeners are set again on every bind, so a recycled view always calls back with the
        // subscription currently bound. The menu goes to the secondary callback; the root and the
        // button go to the primary one.
        binding.menuView.setOnClickListener { _ ->
            onSecondaryClick(subscription)
        }
        binding.root.setOnClickListener { _ ->
            onPrimaryClick(subscription)
        }
        binding.button.setOnClickListener { _ ->
            onPrimaryClick(subscription)
        }
    }

    override fun hasSameContentAs(other: Item<*>): Boolean =
        other is SubscriptionItem && other.subscription == subscription

    override fun initializeViewBinding(view: View): ItemSubscriptionBinding {
        // missingId always names the view being checked, so the exception below reports the first
        // of the five that is absent.
        var missingId = R.id.button
        val button: ActionButton? = ViewBindings.findChildViewById(view, R.id.button)
        if (button != null) {
            missingId = R.id.menu_view
            val menuView: AppCompatImageView? = ViewBindings.findChildViewById(view, R.id.menu_view)
            if (menuView != null) {
                missingId = R.id.divider
                val divider: AppCompatImageView? = ViewBindings.findChildViewById(view, R.id.divider)
                if (divider != null) {
                    missingId = R.id.description_text
                    val descriptionText: AppCompatTextView? = ViewBindings.findChildViewById(view, R.id.description_text)
                    if (descriptionText != null) {
                        missingId = R.id.title_text
                        val titleText: AppCompatTextView? = ViewBindings.findChildViewById(view, R.id.title_text)
                        if (titleText != null) {
                            return ItemSubscriptionBinding(view as ConstraintLayout, button, menuView, divider, descriptionText, titleText)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    private fun setNewVacanciesButton(
        binding: ItemSubscriptionBinding,
        newVacanciesCount: Int,
    ) {
        val button = binding.button
        val divider = binding.divider
        // The button and the divider are hidden or shown together. Only a count of exactly zero
        // hides them.
        if (newVacanciesCount == 0) {
            button.visibility = View.GONE
            divider.visibility = View.GONE
        } else {
            button.visibility = View.VISIBLE
            divider.visibility = View.VISIBLE
            button.text = binding.root.resources.getQuantityString(
                R.plurals.subscription_new_vacancies,
                newVacanciesCount,
                newVacanciesCount)
        }
    }
}
