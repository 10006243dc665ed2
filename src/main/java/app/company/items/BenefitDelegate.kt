/*
 * List item for one CompanyBenefit. Bind loads the benefit's icon path into the image view, then
 * fills the header and description text from the same benefit.
 */
package app.company.items

import adapters.BindableItem
import androidx.viewbinding.ViewBinding
import android.view.View
import app.binding2.BenefitBinding
import ru.melrivel.app2.features.company.domain.entity.company.CompanyBenefit
import views.setTextOrGone
import com.bumptech.glide.Glide

internal class BenefitDelegate(private val benefit: CompanyBenefit) : BindableItem() {
    override fun getLayoutId(): Int = R.layout.item_benefit

    override fun bind(viewBinding: ViewBinding, position: Int) {
        viewBinding as BenefitBinding
        // Glide.with(view) ties the request to the lifecycle of the screen that holds this image
        // view.
        Glide.with(viewBinding.imageView)
            .load(benefit.iconPath)
            .into(viewBinding.imageView)
        viewBinding.headerTextView.setTextOrGone(benefit.name)
        viewBinding.descriptionTextView.setTextOrGone(benefit.description)
    }

    override fun createViewBinding(view: View): ViewBinding =
        BenefitBinding.bind(view)
}
