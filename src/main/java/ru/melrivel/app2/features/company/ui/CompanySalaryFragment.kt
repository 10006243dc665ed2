/*
 * Shows a company's salary list as a paged RecyclerView under a title row and an EmptyItem row.
 * The company id from the navigation arguments goes to the view model when it is created. Once the
 * view exists, the fragment attaches the adapter and decorations, then observes the view model's
 * paged list and loading flag. Each new PagedList is handed to pagedAdapter, and the loading flag
 * switches between the progress bar and the list.
 */
package ru.melrivel.app2.features.company.ui

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import androidx.paging.PagedList
import app.company.items.EmptyItem
import ru.melrivel.app2.features.company.ui.lists.items.CompanySalaryItem
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import ru.melrivel.app2.features.company.ui.CompanySalaryFragmentArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pagedlist.PagedListGroup
import ru.melrivel.app2.features.company.databinding.FragmentCompanySalaryBinding
import ru.melrivel.app2.features.company.presentation.salary.CompanySalaryFragmentViewModelImpl
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment
import ru.melrivel.app2.features.company.presentation.salary.CompanySalaryFragmentViewModel
import ui.decoration.IncludingOffsetDecoration
import ui.decoration.RectOffsetDecoration
import ui.decoration.SingleTypeDividerDecoration
import ru.melrivel.app2.components.ui.lists.items.TitleDescriptionItem
import by.kirich1409.viewbindingdelegate.viewBinding

class CompanySalaryFragment : BaseVMFragment<CompanySalaryFragmentViewModel, FragmentCompanySalaryBinding>() {

    private val navArgs by navArgs<CompanySalaryFragmentArgs>()

    override val binding by viewBinding(FragmentCompanySalaryBinding::bind)

    /**
     * The parameters lambda reads navArgs, so companyId is taken from the fragment arguments only
     * when the view model is first requested.
     */
    override val viewModel: CompanySalaryFragmentViewModel by viewModel<CompanySalaryFragmentViewModelImpl>(
        parameters = { parametersOf(navArgs.companyId) }
    )

    override val layoutId = R.layout.fragment_company_salary

    private val binding4: FragmentCompanySalaryBinding
        get() = binding

    private val pagedAdapter = PagedListGroup<CompanySalaryItem>()
    /**
     * The section hides itself while pagedAdapter holds no items, so only the title and EmptyItem
     * rows show until a page arrives.
     */
    private val pagedSection = Section().apply {
        setHideWhenEmpty(true)
        add(pagedAdapter)
    }
    /**
     * Lazy because getString needs the fragment attached to a context; it is first read in
     * onViewCreated.
     */
    private val groupAdapter by lazy {
        GroupAdapter<GroupieViewHolder>().apply {
            add(TitleDescriptionItem(getString(R.string.company_salary_list_title), null))
            add(EmptyItem())
            add(pagedSection)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val topOffset = resources.getDimensionPixelSize(R.dimen.offset_16)
        val sideOffset = resources.getDimensionPixelSize(R.dimen.offset_12)
        binding4.recyclerView.also {
            it.adapter = groupAdapter
            it.addItemDecoration(RectOffsetDecoration(left = sideOffset, right = sideOffset))
            // The top offset applies only to rows whose view type is the item_col_empty layout id.
            it.addItemDecoration(
                IncludingOffsetDecoration(
                    top = topOffset,
                    viewTypes = listOf(R.layout.item_col_empty)
                )
            )
            val divItemSpacing = it.resources.getDimensionPixelSize(R.dimen.offset_6_5)
            val dividerColor = ContextCompat.getColor(requireContext(), R.color.line)
            it.addItemDecoration(SingleTypeDividerDecoration(divItemSpacing, dividerColor, inset = sideOffset))
        }

        // Observing through viewLifecycleOwner drops both observers when the view is destroyed, so
        // they do not pile up when it is recreated.
        viewModel.salaryList.observe(viewLifecycleOwner, ::submitList)
        viewModel.isLoading().observe(viewLifecycleOwner) { isLoading -> updateLoading(isLoading) }
    }

    private fun submitList(list: PagedList<CompanySalaryItem>) {
        pagedAdapter.submitList(list)
    }

    /**
     * The progress bar and the list are never shown together: true shows only pbLoading, and false
     * shows only recyclerView.
     */
    private fun updateLoading(isLoading: Boolean) {
        binding4.pbLoading.isVisible = isLoading
        binding4.recyclerView.isVisible = !isLoading
    }
}
