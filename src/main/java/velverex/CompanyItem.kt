/*
 * A Groupie list row showing one company: its logo, its name with an optional verified badge, and
 * a fixed caption. Binding runs again each time the view is reused, so every branch resets what a
 * previous company may have set.
 */
package velverex

import android.view.View
import app.image2.GlideRequestFactory
import android.text.SpannableStringBuilder
import android.text.Spanned
import androidx.core.content.ContextCompat
import ru.melrivel.app2.R
import ru.melrivel.app2.components.utils.createImageSpan
import com.xwray.groupie.viewbinding.BindableItem
import companyui.ItemCompanyBinding
import ru.melrivel.app2.components.models.company.DataCompany
import extensions.applyText

class CompanyItem(val company: DataCompany) : BindableItem<ItemCompanyBinding>() {

    override fun initializeViewBinding(view: View): ItemCompanyBinding {
        return ItemCompanyBinding.bind(view)
    }

    override fun getLayout(): Int {
        return R.layout.item_company
    }

    override fun bind(viewBinding: ItemCompanyBinding, position: Int) {
        with(viewBinding) {
            val url = company.logoUrl
            if (url != null) {
                GlideRequestFactory(logo.context).buildRequest(-1, url).into(logo)
                logo.visibility = View.VISIBLE
            } else {
                // Clearing the drawable and hiding the view stops a recycled row from showing the
                // previous company's logo.
                logo.setImageDrawable(null)
                logo.visibility = View.GONE
            }
            name.run {
                val text = company.name
                // Verified companies get a badge span next to the name
                val verifiedDrawable = when {
                    // Order matters: if the plain isVerified branch came first, the isSbbol badge
                    // could never be chosen.
                    company.isVerified && company.isSbbol -> R.drawable.ic_checked_sbbol
                    company.isVerified -> R.drawable.ic_checked_filled
                    else -> null
                }
                if (verifiedDrawable == null) {
                    applyText(text)
                } else {
                    val drawable = ContextCompat.getDrawable(context, verifiedDrawable)
                    val imageSpan = drawable?.let { createImageSpan(it) }
                    // If the drawable cannot be loaded or no span is made, the name is shown as
                    // plain text with no trailing spaces.
                    if (imageSpan != null) {
                        // Two spaces follow the name and the span covers only the second one, so
                        // the first separates the badge from the text. For example, "Acme" becomes
                        // six characters with the image on index 5.
                        val spannable = SpannableStringBuilder(text).append("\u0020")
                            .append("\u0020", imageSpan, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        applyText(spannable)
                    } else {
                        applyText(text)
                    }
                }
            }
            vacancies.setText(R.string.choose_search_result)
        }
    }
}
