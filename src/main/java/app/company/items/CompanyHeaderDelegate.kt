/*
 * Company header item that shows the logo, website button, name and vacancy count from a
 * GeneralBlock, and routes taps to the link, subscribe and vacancies callbacks. Both full binds
 * and payload binds end in bindHeader, which redraws every field and sets the listeners again. A
 * payload bind first turns the subscribe button's progress on or off.
 */
package app.company.items

import adapters.BindableItem
import androidx.viewbinding.ViewBinding
import android.view.View
import androidx.core.view.isGone
import app.binding2.CompanyHeaderBinding
import app.company2.GeneralBlock
import com.bumptech.glide.Glide
import ru.melrivel.app2.features.company.ui.lists.items.CompanyHeaderItemPayload

internal class CompanyHeaderDelegate(
    private val header: GeneralBlock,
    private val onLinkClick: (String) -> Unit,
    private val onSubscribeClick: () -> Unit,
    private val onVacanciesClick: () -> Unit
) : BindableItem() {
    override fun getLayoutId(): Int = R.layout.item_company_header

    override fun bind(viewBinding: ViewBinding, position: Int) {
        viewBinding as CompanyHeaderBinding
        bindHeader(viewBinding)
    }

    /**
     * Only payloads[0] is checked, and an unknown value changes nothing before the full redraw.
     * For example, LOADING_SUB shows the progress, then bindHeader rebinds the rest.
     */
    override fun bindWithPayloads(viewBinding: ViewBinding, position: Int, payloads: List<Any>) {
        viewBinding as CompanyHeaderBinding
        if (payloads.isNotEmpty()) {
            when (payloads[0]) {
                CompanyHeaderItemPayload.LOADING_SUB -> {
                    viewBinding.subscribeButton.setProgressVisible(true)
                }
                CompanyHeaderItemPayload.CANCEL_LOADING_SUB -> {
                    viewBinding.subscribeButton.setProgressVisible(false)
                }
            }
        }
        bindHeader(viewBinding)
    }

    override fun createViewBinding(view: View): ViewBinding = CompanyHeaderBinding.bind(view)

    private fun bindHeader(viewBinding: CompanyHeaderBinding) {
        val companyLogoImageView = viewBinding.companyLogoImageView
        // A null or blank logo hides the image view. Only a non-blank logo is loaded by Glide
        // below.
        header.logo?.let {
            companyLogoImageView.isGone = it.isBlank()
        } ?: run {
            companyLogoImageView.isGone = true
        }
        header.logo?.let {
            if(it.isNotBlank()) Glide.with(companyLogoImageView).load(it).into(companyLogoImageView)
        }
        // A null or blank url hides the button, but its text is still set to that value.
        val webUrlButton = viewBinding.webUrlButton.apply {
            this.isGone = header.url.isNullOrBlank()
            this.text = header.url
        }
        viewBinding.companyNameTextView.isGone = header.name.isNullOrBlank()
        viewBinding.companyNameTextView.text = header.name
        bindActiveVacancies(viewBinding)
        // With a null url the tap does nothing; otherwise onLinkClick gets the url.
        webUrlButton.setOnClickListener { header.url?.let(onLinkClick) }
        viewBinding.subscribeButton.setOnClickListener { onSubscribeClick() }
    }

    private fun bindActiveVacancies(viewBinding: CompanyHeaderBinding) {
        val cnt = header.vacancyCount
        val button = viewBinding.vacanciesButton
        // A count of 0 shows the no-vacancies text and disables the button. Any other count, e.g.
        // 3, is formatted into the opened-vacancies string and leaves the button enabled.
        button.text = when(cnt) {
            0 -> button.context.getString(R.string.company_no_opened_vacancies)
            else -> button.context.getString(R.string.company_opened_vacancies, cnt)
        }
        button.isEnabled = cnt != 0
        button.setOnClickListener { onVacanciesClick() }
    }
}
