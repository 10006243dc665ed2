/*
 * Renders a create-resume button row under the fixed item id -100, and hands both clicks and every
 * bind to callbacks supplied by the caller.
 */
package ru.melrivel.app2.features.search.ui.items

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import ru.melrivel.app2.R
import ru.melrivel.app2.databinding.ItemCreateResumeBinding

class CreateResumeItem(
    val onClickCreateResume: () -> Unit,
    val onBind: () -> Unit
) : BindableItem<ItemCreateResumeBinding>(-100) {

    companion object {}

    override fun bind(viewBinding: ItemCreateResumeBinding, position: Int) {
        // onBind runs on each bind, rebinds included, so it may fire more than once for a single
        // item.
        onBind.invoke()
        viewBinding.btnCreateResume.setOnClickListener { onClickCreateResume.invoke() }
    }

    override fun getLayout(): Int = R.layout.item_create_resume

    override fun initializeViewBinding(view: View): ItemCreateResumeBinding {
        return ItemCreateResumeBinding.bind(view)
    }
}
