package ru.melrivel.app2.features.company.ui.lists.items

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import databinding.CompanyPersonFeedbackBinding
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
) : BindableItem<CompanyPersonFeedbackBinding>() {
    /**
     * True while the feedback is still collapsed. Once the toggle is tapped it becomes false, so
     * later binds of this item show every comment at once.
     */
    private var expanded = true

    override fun getLayout(): Int = R.layout.item_company_person_feedback

    override fun initializeViewBinding(view: View): CompanyPersonFeedbackBinding =
        CompanyPersonFeedbackBinding.bind(view)

    override fun bind(viewBinding: CompanyPersonFeedbackBinding, position: Int) {
        val profession = viewBinding.profession
        val professionName = zalneVia.profession?.name
        if (professionName != null) {
            profession.text = FilterNameFormatter.format(professionName)
        } else {
            profession.visibility = View.GONE
        }

        viewBinding.employeeStatus.apply {
            when (zalneVia.employeeStatus) {
                EmployeeStatus.FORMER_EMPLOYEE -> text = resources.getString(R.string.feedback_former_employee)
                EmployeeStatus.CURRENT_INTERN -> text = resources.getString(R.string.feedback_current_intern)
                EmployeeStatus.FORMER_INTERN -> text = resources.getString(R.string.feedback_former_intern)
                EmployeeStatus.UNKNOWN -> visibility = View.GONE
            }
        }

        viewBinding.rating.apply {
            rating = zalneVia.commonRating
        }

        // A missing date or region is dropped, so no dangling comma appears. If both are missing,
        // the view is hidden.
        val dateRegion = listOfNotNull(
            zalneVia.createdAt?.formatDate("dd MMMM yyyy"),
            zalneVia.region?.name
        )
            .joinToString(", ")

        viewBinding.dateRegion.apply {
            if (dateRegion.isNotBlank()) {
                text = dateRegion
            } else {
                visibility = View.GONE
            }
        }

        // A shower exists only for a non-null comment, so the list below holds just the present
        // comments, in the order positive, negative, main.
        val positiveCommentShower = zalneVia.commentPositive?.let {
            {
                viewBinding.positiveName.visibility = View.VISIBLE
                viewBinding.positiveComment.apply {
                    visibility = View.VISIBLE
                    text = it
                }
            }
        }

        val negativeCommentShower = zalneVia.commentNegative?.let {
            {
                viewBinding.negativeName.visibility = View.VISIBLE
                viewBinding.negativeComment.apply {
                    visibility = View.VISIBLE
                    text = it
                }
            }
        }

        val mainCommentShower = zalneVia.commentMain?.let {
            {
                viewBinding.mainName.visibility = View.VISIBLE
                viewBinding.mainComment.apply {
                    visibility = View.VISIBLE
                    text = it
                }
            }
        }

        val descriptions = listOfNotNull(
            positiveCommentShower,
            negativeCommentShower,
            mainCommentShower
        )

        val descriptionsSize = descriptions.size
        viewBinding.expandToggle.apply {
            // With two or more comments, only the first is shown until the toggle is tapped. For
            // example, with all three comments, only the positive one shows, and a tap reveals the
            // other two and hides the toggle.
            if (descriptionsSize >= 2 && expanded) {
                descriptions.take(1).forEach { it() }

                visibility = View.VISIBLE
                setOnClickListener {
                    val leftSize = descriptions.size - 1
                    descriptions.takeLast(leftSize).forEach { it() }
                    viewBinding.expandToggle.visibility = View.GONE
                    expanded = false
                }
            } else {
                descriptions.forEach { it() }
                visibility = View.GONE
            }
        }
    }
}
