package ru.melrivel.app2.features.resume.create.ui.lists.items

import android.view.View
import android.widget.TextView
import databinding.ResumeMainDataBinding
import dates.DateUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.xwray.groupie.GroupieViewHolder as ItemViewHolder
import ru.melrivel.app2.R
import ru.melrivel.app2.features.resume.create.presentation.items.ResumeMainDataItemViewModelImpl
import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseFieldInResume
import ru.melrivel.app2.features.resume.create.presentation.items.ResumeMainDataItemViewModel
import kotlin.jvm.optionals.getOrNull

internal class ResumeMainDataItem(
    private val onClick: () -> Unit
) : ItemWithAutoresponseRequiredFields<ResumeMainDataBinding, ResumeMainDataItemViewModel>() {

    private val viewBindingFactory: (View) -> ResumeMainDataBinding =
        { ResumeMainDataBinding.bind(it) }

    private val autoresponseFieldsMapper: (ResumeMainDataBinding) -> Map<AutoresponseFieldInResume, TextView> =
        { binding ->
            mapOf(
                AutoresponseFieldInResume.EMAIL to binding.email,
                AutoresponseFieldInResume.PHONE to binding.phone,
                AutoresponseFieldInResume.CITIZENSHIP to binding.citizenship,
                AutoresponseFieldInResume.FULL_NAME to binding.fullName
            )
        }

    override val viewModel: ResumeMainDataItemViewModel by viewModel<ResumeMainDataItemViewModelImpl>()

    override fun getLayoutId() = R.layout.item_resume_main_data

    override fun bindView(
        viewHolder: ItemViewHolder,
        position: Int
    ) {
        super.bindView(viewHolder, position)
        with(ResumeMainDataBinding.bind(viewHolder.itemView)) {
            viewModel.data.observe(getLifecycleOwner(viewHolder)) {
                // An absent value clears every field below instead of leaving the previous item's
                // text.
                val data = it.getOrNull()
                fullName.text = data?.fullName
                email.text = data?.email
                phone.text = data?.phone
                // Converts a birth date such as 1990-05-31 into 31.05.1990 for display.
                birthDate.text = data?.birthDate?.let {

                        date ->
                    DateUtils.convertFormat("yyyy-MM-dd", "dd.MM.yyyy", date)
                }
                // The marital status view is filled with the region name.
                maritalStatus.text = data?.region?.name
                citizenship.text =
                    data?.citizenship?.country?.name?.takeIf { it.isNotEmpty() }?.let {
                        citizenship.resources.getString(R.string.resume_main_data_citizenship_hint) +
                            " - " + it
                    }
            }
            root.setOnClickListener { onClick() }
        }
    }

    override fun getFieldViews() = autoresponseFieldsMapper

    override fun getViewBinder() = viewBindingFactory
}
