/*
 * Shows a bottom sheet dialog with a progress item and, under a recommendations header, a list of
 * vacancy items. The view model is built from the vacancy and region ids in the navigation
 * arguments. onViewCreated puts one Groupie adapter on the list and observes four view model
 * streams, each feeding one section, the progress bar or the sheet height. The sheet opens half
 * expanded at 90% and switches to wrapping its content when the vacancy stream delivers an empty
 * list or an error event fires.
 */
package ru.melrivel.app2.features.dranetra.ui

import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import ru.melrivel.app2.databinding.FragmentDraneTraBinding
import ru.melrivel.app2.components.ui.viewbinding.viewBinding
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.vacancy.DataVacancy
import ru.melrivel.app2.features.dranetra.presentation.DraneTraViewModelImpl
import ru.melrivel.app2.features.dranetra.ui.items.DraneTraProgressItem
import ru.melrivel.app2.features.dranetra.ui.items.DraneTraRecommendationsItem
import ru.melrivel.app2.shared.database.entitiy.VacancyResponseCount
import settings.VacancySettings
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMBottomSheetDialogFragment
import ru.melrivel.app2.shared.snippet.ui.snippet.VacancyItem

class DraneTraBottomSheetDialogFragment :
    BaseVMBottomSheetDialogFragment<DraneTraViewModelImpl>(),
    AndroidScopeComponent {
    override val layoutId: Int = R.layout.fragment_response_more
    private val binding: FragmentDraneTraBinding by viewBinding(FragmentDraneTraBinding::bind)

    private val navArgs: DraneTraBottomSheetDialogFragmentArgs by navArgs()

    // Before the view model: its delegate reads this fragment's Koin scope as the fragment is made
    override val scope: Scope by fragmentScope()

    /**
     * The delegate is lazy, so navArgs is read on first access in onViewCreated, when the
     * arguments are attached.
     */
    private val viewModel: DraneTraViewModelImpl by viewModel {
        parametersOf(navArgs.vacancyId, navArgs.regionId)
    }

    private val countAdapter = Section()
    private val vacanciesAdapter = Section()

    /**
     * countAdapter is added first, so the progress item always sits above the recommendations
     * block.
     */
    private val concatAdapter = GroupAdapter<GroupieViewHolder>().apply {
        add(countAdapter)
        // This wrapper hides itself while vacanciesAdapter is empty, so the recommendations header
        // only appears together with at least one vacancy.
        add(Section().apply {
            setHideWhenEmpty(true)
            setHeader(DraneTraRecommendationsItem())
            add(vacanciesAdapter)
        })
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateDialog, so the dialog is built with this theme.
        setStyle(STYLE_NORMAL, R.style.Theme_Diamond_BottomSheetDialog)
    }

    /**
     * Undoes the fixed half-expanded layout from onCreateDialog: the parent container wraps its
     * content and the sheet fully expands to that height, so short content leaves no empty space.
     */
    private fun adjustSheetHeight() {
        (view?.parent as? ViewGroup)?.let {
            it.layoutParams = it.layoutParams.apply {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            isFitToContents = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).also { dialog ->
            if (dialog is BottomSheetDialog) {
                val sheet = dialog.behavior
                // Half-expanded state and halfExpandedRatio take effect only while isFitToContents
                // is false; skipCollapsed makes a drag down dismiss instead of collapsing.
                sheet.isFitToContents = false
                sheet.skipCollapsed = true
                sheet.halfExpandedRatio = 0.9f
                sheet.state = BottomSheetBehavior.STATE_HALF_EXPANDED
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvVacancyRecommendations.adapter = concatAdapter
        viewModel.loadingState.observe(viewLifecycleOwner, ::onResponseCountUpdated)
        viewModel.isLoading().observe(viewLifecycleOwner, ::onLoadingChange)
        viewModel.errorState.observe(viewLifecycleOwner, ::onVacanciesListChange)
        // The event's value is ignored; any emission only resizes the sheet.
        viewModel.errorEvent.observe(viewLifecycleOwner) { adjustSheetHeight() }
    }

    override fun onCancel(dialog: DialogInterface) {
        // The view model is notified before the base class handles the cancel.
        viewModel.onCancel()
        super.onCancel(dialog)
    }

    private fun onResponseCountUpdated(responseCount: VacancyResponseCount?) {
        // A null count gives DraneTraProgressItem(0, 0); a count of 3 gives
        // DraneTraProgressItem(3, 7).
        countAdapter.update(listOf(DraneTraProgressItem(responseCount?.count ?: 0,
            if (responseCount != null) 7 else 0)))
    }

    private fun onLoadingChange(isLoading: Boolean) {
        binding.pbVacanciesLoading.isVisible = isLoading
    }

    /**
     * Fed by the errorState stream. A non-empty list replaces the section's items, and the wrapper
     * shows its header. An empty list only resizes the sheet and leaves the section as it is.
     */
    private fun onVacanciesListChange(items: List<DataVacancy>) {
        when {
            items.isNotEmpty() -> vacanciesAdapter.update(items.map { vacancy ->
                VacancyItem(vacancy, VacancySettings(searchId = viewModel.searchId, screenId = "RESPONSE-MOTIVATOR"), null) {
                    viewModel.showVacancy(vacancy)
                }.also { it.scope.linkTo(scope) }
            })
            else -> adjustSheetHeight()
        }
    }
}
