/*
 * Shows one group of company verification indicators: a header button item followed by one detail
 * item per indicator. The company id, the verification marker and the detail markers from the
 * navigation arguments are handed to the view model. Its verificationMarker LiveData drives the
 * list, and each emitted value rebuilds the adapter contents as a single Section.
 */
package ru.melrivel.app2.features.company.ui

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import ru.melrivel.app2.features.company.ui.lists.items.CompanyHealthIndicatorButtonItem
import ru.melrivel.app2.features.company.ui.lists.items.CompanyDetailVerificationItem
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.features.company.databinding.FragmentCompanyVerificationBinding
import ru.melrivel.app2.features.company.presentation.model.CompanyHealthIndicatorsGroup
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment
import com.xwray.groupie.Section
import ui.decoration.RectOffsetDecoration
import ui.decoration.SingleTypeSpacingDecoration
import ru.melrivel.app2.features.company.presentation.verification.CompanyVerificationFragmentViewModel
import ru.melrivel.app2.features.company.presentation.verification.CompanyVerificationFragmentViewModelImpl
import by.kirich1409.viewbindingdelegate.viewBinding

class CompanyVerificationFragment : BaseVMFragment<CompanyVerificationFragmentViewModel, FragmentCompanyVerificationBinding>() {

    private val navArgs by navArgs<CompanyVerificationFragmentArgs>()

    override val binding by viewBinding(FragmentCompanyVerificationBinding::bind)

    /**
     * The detailMarkers argument is converted with toList, so the view model receives it as a
     * List.
     */
    override val viewModel: CompanyVerificationFragmentViewModel by viewModel<CompanyVerificationFragmentViewModelImpl> {
        parametersOf(
            navArgs.companyId,
            navArgs.verificationMarker,
            navArgs.detailMarkers.toList()
        )
    }

    override val layoutId = R.layout.fragment_company_verification

    private val binding4: FragmentCompanyVerificationBinding
        get() = binding

    private val groupAdapter by lazy {
        GroupAdapter<GroupieViewHolder>()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val topOffset = resources.getDimensionPixelSize(R.dimen.offset_16)
        val sideOffset = resources.getDimensionPixelSize(R.dimen.offset_12)
        binding.recyclerView.also { recyclerView ->
            recyclerView.adapter = groupAdapter
            recyclerView.addItemDecoration(RectOffsetDecoration(left = sideOffset, right = sideOffset))
            // This spacing applies only to rows whose view type is the
            // item_company_verification_marker layout id, with sideOffset passed for all three
            // offsets.
            recyclerView.addItemDecoration(
                SingleTypeSpacingDecoration(
                    R.layout.item_company_verification_marker, sideOffset, sideOffset, sideOffset
                )
            )
        }

        viewModel.verificationMarker.observe(viewLifecycleOwner, ::showVerification)
    }

    private fun showVerification(verification: CompanyHealthIndicatorsGroup) {
        val header = CompanyHealthIndicatorButtonItem(verification, null)
        // When indicators is null, the section holds only the header. Otherwise each indicator
        // becomes one CompanyDetailVerificationItem, in the same order.
        val group = Section(
            header,
            verification.indicators?.map { CompanyDetailVerificationItem(it) }.orEmpty()
        )
        // update replaces the adapter's whole contents with this one section and diffs it against
        // the previous groups with move detection on. A later emission therefore replaces the old
        // section instead of adding to it.
        groupAdapter.update(listOf(group), true)
    }
}
