/*
 * Shows a placeholder row for an empty resume sublist, with a hint and a click callback. It
 * observes no data of its own. Its view model is the generic autoresponse one, and every
 * autoresponse field passed in is tied to the same tvEmptyMessage view.
 */
package ru.melrivel.app2.features.resume.create.ui.lists.items

import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import ru.melrivel.app2.features.resume.create.presentation.items.autoresponse.ItemWithAutoresponseRequiredFieldsViewModel
import ru.melrivel.app2.features.resume.create.databinding.ItemSublistEmptyBinding as ResumeSublistEmptyBinding
import ru.melrivel.app2.R
import ru.melrivel.app2.features.resume.create.presentation.items.autoresponse.ItemWithAutoresponseRequiredFieldsViewModelImpl
import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseFieldInResume
import com.xwray.groupie.GroupieViewHolder

class ResumeSublistEmptyItemWithAutoresponseField(
    private val hint: String?,
    private val autoresponseField: List<AutoresponseFieldInResume>,
    private val onClick: () -> Unit
) : ItemWithAutoresponseRequiredFields<ResumeSublistEmptyBinding, ItemWithAutoresponseRequiredFieldsViewModel>() {

    /**
     * The property is typed as the view model interface, while the delegate is asked for the Impl
     * class.
     */
    private val itemViewModel: ItemWithAutoresponseRequiredFieldsViewModel by viewModel<ItemWithAutoresponseRequiredFieldsViewModelImpl>()

    override fun bind(holder: GroupieViewHolder, position: Int) {
        super.bind(holder, position)
        ResumeSublistEmptyBinding.bind(holder.itemView).apply {
            root.setOnClickListener { onClick.invoke() }
            // The hint is nullable, and a null hint leaves the view with no hint.
            tvEmptyMessage.hint = hint
        }
    }

    @LayoutRes
    override fun getLayout(): Int = R.layout.item_sublist_empty

    override fun getViewModel() = itemViewModel

    override fun getViewBinder(): (View) -> ResumeSublistEmptyBinding = { ResumeSublistEmptyBinding.bind(it) }

    /**
     * Given fields [A, B], the map is {A to tvEmptyMessage, B to tvEmptyMessage}. An empty list
     * gives an empty map, and a field that repeats collapses to one entry.
     */
    override fun getFieldViews(): (ResumeSublistEmptyBinding) -> Map<AutoresponseFieldInResume, TextView> =
        { binding ->
            autoresponseField.map { Pair(it, binding.tvEmptyMessage) }.toMap()
        }

}
