/*
 * Shows one employee review: the profession, a former-employee label, the rating, the date and
 * region, and up to three comment sections for pros, cons and a main comment. bind first hides all
 * six comment views, then shows each comment that is present through a small lambda. With two or
 * more comments and expanded still true, only the first comment is shown, and a read-more link
 * reveals the rest. The expanded flag is kept in the item, so a rebind after the tap shows every
 * comment at once.
 */
package ru.melrivel.app2.features.company.ui.lists.items

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import ru.melrivel.app2.features.company.databinding.CompanyPersonFeedbackItemBinding
import app.util.date.formatDate
import ru.melrivel.app2.features.company.domain.entity.company.ZalneVia
import ru.melrivel.app2.features.company.domain.entity.company.EmployeeStatus
import formatter.FilterNameFormatter
import ru.melrivel.app2.features.company.R

/**
 * Item отзыва сотрудника компании.
 *
 * @param zalneVia  модель отзыва
 */
class CompanyPersonFeedbackItem(
    private val zalneVia: ZalneVia
) : BindableItem<CompanyPersonFeedbackItemBinding>() {
    /**
     * Starts true and is set to false only by the read-more tap. Nothing resets it, so once it is
     * cleared the item stays fully open on every later bind.
     */
    private var expanded = true

    override fun getLayout(): Int = R.layout.company_person_feedback_item

    override fun initializeViewBinding(view: View): CompanyPersonFeedbackItemBinding =
        CompanyPersonFeedbackItemBinding.bind(view)

    override fun bind(viewBinding: CompanyPersonFeedbackItemBinding, position: Int) {
        val profession = viewBinding.tvProfession
        val professionName = zalneVia.profession?.name
        if (professionName != null) {
            profession.text = FilterNameFormatter.format(professionName)
            profession.visibility = View.VISIBLE
        } else {
            profession.visibility = View.GONE
        }

        viewBinding.tvEmployeeStatus.apply {
            when (zalneVia.employeeStatus) {
                EmployeeStatus.FORMER_EMPLOYEE -> {
                    text = resources.getString(R.string.feedback_former_employee)
                    visibility = View.VISIBLE
                }
                // This version's statuses have no intern ones and no text for working or
                // interviewed people: those show no status, as an unknown one.
                EmployeeStatus.EMPLOYEE, EmployeeStatus.INTERVIEWED,
                EmployeeStatus.UNKNOWN -> visibility = View.GONE
            }
        }

        viewBinding.rbRatingBar.apply {
            rating = zalneVia.commonRating
        }

        // listOfNotNull drops whichever of date and region is missing. The line can read "date,
        // region", just one of the two, or be empty, in which case the view is hidden.
        val dateRegion = listOfNotNull(
            zalneVia.createdAt?.let { formatDate(it, "dd MMMM yyyy") },
            zalneVia.region?.name
        )
            .joinToString(", ")

        viewBinding.tvFeedbackInfo.apply {
            if (dateRegion.isNotBlank()) {
                text = dateRegion
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }

        // Each shower lambda is built only for a non-null comment. When invoked, it makes its
        // title and text visible and shows the comment it captured.
        val positiveCommentShower = zalneVia.commentPositive?.let {
            {
                viewBinding.tvProsTitle.visibility = View.VISIBLE
                viewBinding.tvProsDescription.apply {
                    visibility = View.VISIBLE
                    text = it
                }
            }
        }

        val negativeCommentShower = zalneVia.commentNegative?.let {
            {
                viewBinding.tvConsTitle.visibility = View.VISIBLE
                viewBinding.tvConsDescription.apply {
                    visibility = View.VISIBLE
                    text = it
                }
            }
        }

        val mainCommentShower = zalneVia.commentMain?.let {
            {
                viewBinding.tvCommentTitle.visibility = View.VISIBLE
                viewBinding.tvCommentDescription.apply {
                    visibility = View.VISIBLE
                    text = it
                }
            }
        }

        // The order is pros, then cons, then the main comment. The first present entry is the one
        // shown before read-more is tapped.
        val descriptions = listOfNotNull(
            positiveCommentShower,
            negativeCommentShower,
            mainCommentShower
        )

        val descriptionsSize = descriptions.size
        viewBinding.tvReadMore.apply {
            // All comment views are hidden first, since a recycled view can still show sections
            // from another review.
            listOf(
                viewBinding.tvProsTitle, viewBinding.tvProsDescription,
                viewBinding.tvConsTitle, viewBinding.tvConsDescription,
                viewBinding.tvCommentTitle, viewBinding.tvCommentDescription
            ).forEach { it.visibility = View.GONE }
            // Example: with pros and the main comment present and cons null, descriptions has two
            // entries. Pros is shown now, and the tap runs takeLast(1), which shows the main
            // comment. With zero or one comment, whatever is present is shown and read-more stays
            // hidden.
            if (descriptionsSize >= 2 && expanded) {
                descriptions.take(1).forEach { it() }

                visibility = View.VISIBLE
                // The listener uses the lambdas and viewBinding of this bind. It also clears
                // expanded, so a later rebind does not collapse the item again.
                setOnClickListener {
                    val leftSize = descriptions.size - 1
                    descriptions.takeLast(leftSize).forEach { it() }
                    viewBinding.tvReadMore.visibility = View.GONE
                    expanded = false
                }
            } else {
                descriptions.forEach { it() }
                visibility = View.GONE
            }
        }
    }
}
