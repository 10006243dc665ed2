/*
 * List item for a branding company block. Bind shows the block's position text and logo. Two click
 * paths lead out of it: a click on the item reports the whole block to the attach listener, and a
 * tap on the container view runs onAction.
 */
package app.company.items

import adapters.BindableItem
import androidx.viewbinding.ViewBinding
import android.view.View
import app.binding2.BlockBinding
import com.bumptech.glide.Glide
import ru.melrivel.app2.features.company.presentation.model.BrandingPageCompanyBlock
import ru.melrivel.app2.features.company.ui.CompanyFragment
import com.xwray.groupie.GroupieViewHolder

internal class CompanyBlockDelegate(
    private val block: BrandingPageCompanyBlock,
    private val attachListener: CompanyFragment.AttachListener,
    private val onAction: () -> Unit
) : BindableItem() {
    override fun getLayoutId() = R.layout.item_company_block

    override fun onItemClicked(viewHolder: GroupieViewHolder) {
        attachListener.onAttach(block)
    }

    override fun bind(viewBinding: ViewBinding, position: Int) {
        viewBinding as BlockBinding
        viewBinding.text1.text = block.branding.position
        val glide = Glide.with(viewBinding.image1)
        glide.load(block.branding.logo.url).into(viewBinding.image1)
        // This listener is set on the container view, apart from onItemClicked, and only runs
        // onAction.
        viewBinding.container.setOnClickListener {
            onAction()
        }
    }

    override fun createViewBinding(view: View): ViewBinding =
        BlockBinding.bind(view)
}
