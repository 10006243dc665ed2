package ru.melrivel.app2.features.company.ui

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import app.company.items.CompanyHealthDelegate
import app.company.items.CompanyInfoDelegate
import com.xwray.groupie.GroupAdapter
import groups.ListItem
import app.navigation.args.CompanyVerificationFragmentArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.features.company.databinding.FragmentCompanyVerificationBinding
import ru.melrivel.app2.features.company.presentation.model.CompanyHealthIndicatorsGroup
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment
import sections.createSection
import ui.decoration.RectOffsetDecoration
import ui.decoration.SingleTypeSpacingDecoration
import verification.CompanyVerificationViewModel
import verification.CompanyVerificationViewModelImpl
import viewbinding.viewBindingDelegate

/**
 * Shows a company's health indicators as one section: a header followed by one row per detail
 * marker.
 */
class CompanyVerificationFragment : BaseVMFragment() {

    private val navArgs by navArgs<CompanyVerificationFragmentArgs>()

    private val binding by viewBindingDelegate(this) { fragment ->
        FragmentCompanyVerificationBinding.bind(fragment.requireView())
    }

    /**
     * Arguments are passed in order: company id, verification marker, then detail markers as a
     * List instead of the array held in navArgs.
     */
    override val viewModel: CompanyVerificationViewModel by viewModel<CompanyVerificationViewModelImpl> {
        parametersOf(
            navArgs.companyId,
            navArgs.verificationMarker,
            navArgs.detailMarkers.toList()
        )
    }

    override val layoutId = R.layout.fragment_company_verification

    override val binding4: FragmentCompanyVerificationBinding
        get() = binding

    /**
     * Starts empty; its only group is set by showVerification once the view model emits.
     */
    private val groupAdapter by lazy {
        GroupAdapter<ListItem>()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val topOffset = resources.getDimensionPixelSize(R.dimen.offset_16)
        val sideOffset = resources.getDimensionPixelSize(R.dimen.offset_12)
        binding.recyclerView.also { recyclerView ->
            recyclerView.adapter = groupAdapter
            recyclerView.addItemDecoration(RectOffsetDecoration(sideOffset, sideOffset, 0, 10, 0))
            // Spacing is applied only to item_verification_detail_info rows, not to the header.
            recyclerView.addItemDecoration(
                SingleTypeSpacingDecoration(
                    R.layout.item_verification_detail_info, sideOffset, sideOffset, sideOffset
                )
            )
        }

        viewModel.healthIndicators.observe(viewLifecycleOwner, ::showVerification)
    }

    private fun showVerification(verification: CompanyHealthIndicatorsGroup) {
        val header = CompanyHealthDelegate(verification, null)
        val group = createSection(
            header,
            items = verification.detailMarkers?.map { CompanyInfoDelegate(it) }.orEmpty()
        )
        // Replaces the whole content with this single section on each emission, so repeated
        // emissions never stack sections.
        groupAdapter.update(listOf(group), true)
    }
}
