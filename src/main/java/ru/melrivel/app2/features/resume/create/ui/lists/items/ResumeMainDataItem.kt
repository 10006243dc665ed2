/*
 * Renders a clickable list item with the resume's main personal data: name, email, phone,
 * birthday, city and citizenship. On each bind it observes a single Optional-valued stream from
 * the item view model and fills every text view from it. An empty Optional clears all fields. The
 * autoresponse field map covers only email, phone, citizenship and full name, so birthday and city
 * are never passed through it.
 */
package ru.melrivel.app2.features.resume.create.ui.lists.items

import android.view.View
import android.widget.TextView
import ru.melrivel.app2.features.resume.create.databinding.ItemResumeMainDataBinding as ResumeMainDataBinding
import app.util.date.reformatDateString
import com.xwray.groupie.GroupieViewHolder
import ru.melrivel.app2.R
import ru.melrivel.app2.features.resume.create.presentation.items.ResumeMainDataItemViewModelImpl
import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseFieldInResume
import ru.melrivel.app2.features.resume.create.presentation.items.ResumeMainDataItemViewModel
import kotlin.jvm.optionals.getOrNull

internal class ResumeMainDataItem(
    private val onClick: () -> Unit
) : ItemWithAutoresponseRequiredFields<ResumeMainDataBinding, ResumeMainDataItemViewModelImpl>() {

    private val viewBindingFactory: (View) -> ResumeMainDataBinding =
        { ResumeMainDataBinding.bind(it) }

    private val autoresponseFieldsMapper: (ResumeMainDataBinding) -> Map<AutoresponseFieldInResume, TextView> =
        { binding ->
            mapOf(
                AutoresponseFieldInResume.EMAIL to binding.tvUserEmail,
                AutoresponseFieldInResume.PHONE to binding.tvPhone,
                AutoresponseFieldInResume.CITIZENSHIP to binding.tvCitizenship,
                AutoresponseFieldInResume.FULL_NAME to binding.tvUserName
            )
        }

    /**
     * The view model comes from the base class's viewModel delegate and is the same instance that
     * getViewModel returns.
     */
    private val itemViewModel: ResumeMainDataItemViewModelImpl by viewModel<ResumeMainDataItemViewModelImpl>()

    override fun getViewModel() = itemViewModel

    override fun getLayout() = R.layout.item_resume_main_data

    override fun bind(
        viewHolder: GroupieViewHolder,
        position: Int
    ) {
        super.bind(viewHolder, position)
        with(ResumeMainDataBinding.bind(viewHolder.itemView)) {
            itemViewModel.getData().observe(getLifecycleOwner(viewHolder)) {
                // An empty Optional becomes null here, so each assignment below sets its view to
                // null.
                val data = it.getOrNull()
                tvUserName.text = data?.name
                tvUserEmail.text = data?.email
                tvPhone.text = data?.phone
                // Reformats the stored date for display, for example 1990-05-17 becomes
                // 17.05.1990.
                tvBirthday.text = data?.birthday?.let {

                        date ->
                    reformatDateString("yyyy-MM-dd", "dd.MM.yyyy", date)
                }
                tvCity.text = data?.city?.name
                // Shown as hint + " - " + country name. A null or empty name leaves the view with
                // null text.
                tvCitizenship.text =
                    data?.citizenship?.country?.name?.takeIf { it.isNotEmpty() }?.let {
                        tvCitizenship.resources.getString(R.string.resume_main_data_citizenship_hint) +
                            " - " + it
                    }
            }
            // The click listener is set once per bind, after the observer is registered.
            root.setOnClickListener { onClick() }
        }
    }

    override fun getFieldViews() = autoresponseFieldsMapper

    override fun getViewBinder() = viewBindingFactory
}
