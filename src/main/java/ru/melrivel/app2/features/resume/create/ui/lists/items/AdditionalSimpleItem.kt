/*
 * Base for the additional-info list rows. It inflates one shared layout, makes the whole row
 * trigger onAddClick, and sets the title and hint from string resources. It then hands the binding
 * and a lifecycle owner to the subclass's onViewBinding, which fills in the text.
 */
package ru.melrivel.app2.features.resume.create.ui.lists.items

import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleOwner
import ru.melrivel.app2.features.resume.create.databinding.ItemAdditionalItemBinding
import ru.melrivel.app2.R
import ru.melrivel.app2.components.ui.lists.vm.BaseVMItem
import com.xwray.groupie.GroupieViewHolder

abstract class AdditionalSimpleItem<VM>(
    @StringRes private val titleRes: Int,
    @StringRes private val hintRes: Int,
    private val onAddClick: () -> Unit
) : BaseVMItem<VM>(titleRes.toLong()) {

    override fun getLayout(): Int = R.layout.item_additional_item

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        super.bind(viewHolder, position)

        val binding = ItemAdditionalItemBinding.bind(viewHolder.itemView)

        binding.root.setOnClickListener { onAddClick() }

        binding.tvText.hint = binding.root.context.getString(hintRes)
        binding.tvTitle.text = binding.root.context.getString(titleRes)

        // This runs after super.bind and looks up the owner by the view holder's hash code.
        // getValue fails if nothing is stored under that key.
        onViewBinding(binding, lifecycleOwners.getValue(viewHolder.hashCode()))
    }

    abstract fun onViewBinding(viewBinding: ItemAdditionalItemBinding, owner: LifecycleOwner)

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
