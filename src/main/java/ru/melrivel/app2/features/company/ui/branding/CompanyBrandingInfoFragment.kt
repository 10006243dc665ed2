/*
 * Shows a company's branding details screen. A view model, created by Koin from the navigation
 * arguments and an icon pixel size, exposes one state LiveData. The fragment splits that state
 * into separate streams per field, each updating only its own view when that field changes. Each
 * stream observes `viewLifecycleOwner`, so updates stop when the view is destroyed.
 */
package ru.melrivel.app2.features.company.ui.branding

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.melrivel.app2.features.company.databinding.FragmentCompanyBrandingInfoBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.features.company.presentation.branding.CompanyBrandingInfoFragmentViewModel
import net.nightwhistler.htmlspanner.HtmlSpanner
import ru.melrivel.app2.features.company.R
import ru.melrivel.app2.features.company.presentation.branding.CompanyBrandingInfoFragmentViewModelImpl
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment

class CompanyBrandingInfoFragment : BaseVMFragment<CompanyBrandingInfoFragmentViewModel, FragmentCompanyBrandingInfoBinding>() {
    private val navArgs by navArgs<CompanyBrandingInfoFragmentArgs>()

    override val binding: FragmentCompanyBrandingInfoBinding by viewBinding(FragmentCompanyBrandingInfoBinding::bind)
    /**
     * The order of the parameters (company id, branding, icon size in pixels) must match what the
     * implementation's Koin definition expects.
     */
    override val viewModel: CompanyBrandingInfoFragmentViewModel by viewModel<CompanyBrandingInfoFragmentViewModelImpl> {
        parametersOf(
            navArgs.companyId,
            navArgs.branding,
            resources.getDimensionPixelSize(R.dimen.company_banding_info_icon_size)
        )
    }
    /**
     * Created on the first non-null description, then reused for later descriptions.
     */
    private val htmlSpanner by lazy { HtmlSpanner() }

    override val layoutId: Int
        get() = R.layout.fragment_company_branding_info

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar shows no title; the branding title is shown in `tvBrandingTitle` instead.
        binding.toolbar.title = null

        // The content and the progress indicator are never visible at the same time.
        viewModel.stateData
            .map { it.loading }
            .distinctUntilChanged()
            .observe(viewLifecycleOwner) { loading ->
                binding.svContent.isVisible = !loading
                binding.progress.isVisible = loading
            }

        viewModel.stateData
            .map { it.title }
            .distinctUntilChanged()
            .observe(viewLifecycleOwner) { title ->
                binding.tvBrandingTitle.text = title
            }

        // Duplicates are filtered before the HTML conversion, so the same text is not parsed
        // twice. A null description clears the text view.
        viewModel.stateData
            .map { it.description }
            .distinctUntilChanged()
            .map { description -> description?.let { htmlSpanner.fromHtml(it) } }
            .observe(viewLifecycleOwner) { description ->
                binding.tvBrandingDescription.text = description
            }

        // The icon is placed on the start side at its intrinsic size. A null icon removes it.
        viewModel.stateData
            .map { it.icon }
            .distinctUntilChanged()
            .observe(viewLifecycleOwner) { icon ->
                binding.tvBrandingTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null)
            }

        viewModel.stateData
            .map { it.image }
            .distinctUntilChanged()
            .observe(viewLifecycleOwner) { image ->
                binding.ivBrandingImage.setImageDrawable(image)
                // The image view is hidden when there is no image.
                binding.ivBrandingImage.isVisible = image != null
            }
    }
}
