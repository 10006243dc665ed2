/*
 * Lets the user pick several subway stations of one region and hands the choice back to the
 * previous screen. The view model is built from the navigation arguments. When it emits the
 * applied selection, the fragment copies it into an activity-shared view model and navigates up.
 * Applying can start from the toolbar menu item or the bottom button, and the list's bottom
 * padding is recomputed whenever the list or the button is laid out.
 */
package ru.melrivel.app2.features.search.ui.suggest.subway

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import androidx.core.view.marginBottom
import androidx.core.view.marginTop
import androidx.core.view.updatePadding
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.xwray.groupie.Item
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.widget.AppCompatTextView
import ru.melrivel.app2.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.components.models.subway.SubwayStation
import ru.melrivel.app2.shared.suggester.databinding.FragmentSuggestMultiChooseBinding
import ru.melrivel.app2.shared.suggester.ui.base.BasePagingSuggestFragment
import ru.melrivel.app2.shared.suggester.domain.models.SuggestResult
import ru.melrivel.app2.features.search.presentation.suggest.location.SubwayRadiusSharedViewModelImpl
import ru.melrivel.app2.features.search.ui.items.SubwayStationItem
import subway.suggest.SubwaySuggestViewModel
import app.search.subway.SubwaySuggestFragmentArgs
import androidx.navigation.ui.NavigationUI

/**
 * Фрагмент, отображающий список станций метро для выбора
 */
class SubwaySuggestFragment : BasePagingSuggestFragment<SubwayStation, SubwaySuggestViewModel, FragmentSuggestMultiChooseBinding>() {

    override val binding: FragmentSuggestMultiChooseBinding by viewBinding(FragmentSuggestMultiChooseBinding::bind)

    // Параметры модели берутся из аргументов навигации
    private val suggestViewModel: SubwaySuggestViewModel by viewModel<SubwaySuggestViewModel> {
        // This lambda runs only when the view model is first read, so navArgs must be readable by
        // then even though it is declared below. filterIsInstance drops any selected entry that is
        // not a SubwayStation.
        parametersOf(navArgs.dataObject.regionId, navArgs.dataObject.selectedStations.filterIsInstance<SubwayStation>())
    }
    private val navArgs: SubwaySuggestFragmentArgs by navArgs()
    /**
     * Koin's sharedViewModel scopes this to the host activity, so a value set here stays readable
     * after this fragment is gone.
     */
    private val sharedViewModel: SubwayRadiusSharedViewModelImpl by sharedViewModel()

    override fun getEditText(): EditText = binding.suggest.etSuggestInput
    override fun getEmptyView(): AppCompatTextView = binding.suggest.tvSearchSuggestEmpty
    override fun getRecyclerView(): RecyclerView = binding.suggest.rvSuggestResult

    override fun initObservers() {
        // Calls super first to keep the base observers. Each emitted selection is published to the
        // shared view model before navigating up, so the previous screen finds it on return.
        super.initObservers()
        suggestViewModel.selectedStationsResult.observe(viewLifecycleOwner) {
            sharedViewModel.selectedSuggestSubway.value = it
            findNavController().navigateUp()
        }
    }

    override fun onSuggestInitialLoadingChanged(isLoading: Boolean) {
        // GONE rather than INVISIBLE, so the progress indicator takes no space once loading ends.
        binding.suggest.progress.visibility = when (isLoading) {
            true -> View.VISIBLE
            else -> View.GONE
        }
    }

    /**
     * Exposes the same instance as suggestViewModel to the base class.
     */
    override val viewModel: SubwaySuggestViewModel get() = suggestViewModel

    override fun createSuggestItem(data: SuggestResult<SubwayStation>): Item<*> {
        // The callback ignores its own arguments and forwards this result's station to
        // onItemClick.
        return SubwayStationItem(
            data.data, data.data.color,
            onSubwayStationSelectedChangeListener = { suggestViewModel.onItemClick(data.data) }
        )
    }

    override val layoutId: Int = R.layout.fragment_suggest_multi_choose

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_7f0f0005, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Does the same as the bottom button. Any other item returns false so default handling
            // can continue.
            R.id.id_7f0a0280 -> {
                suggestViewModel.onApplyClick()
                true
            }
            else -> false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Required for onCreateOptionsMenu and onOptionsItemSelected above to be called at all.
        setHasOptionsMenu(true)
        setupView()
        with(binding.suggest.rvSuggestResult) {
            // The padding depends on the button's measured size, which is known only after layout,
            // so both views get a listener.
            addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                adjustResultPadding()
            }
        }

        binding.btnApplyFilter.run {
            setOnClickListener {
                suggestViewModel.onApplyClick()
            }
            addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                adjustResultPadding()
            }
        }
    }

    fun setupView() {
        // Ties the toolbar's title and up button to the navigation controller.
        NavigationUI.setupWithNavController(binding.suggest.toolbar, NavHostFragment.findNavController(this))
    }

    // Нижний отступ списка, чтобы последние элементы не перекрывались кнопкой применения фильтра
    fun adjustResultPadding() {
        val height = binding.btnApplyFilter.height
        // For example, a 120 px button with 16 px top and bottom margins gives 152 px.
        // updatePadding leaves the other sides unchanged.
        val totalHeight = height + binding.btnApplyFilter.marginTop + binding.btnApplyFilter.marginBottom
        binding.suggest.rvSuggestResult.updatePadding(bottom = totalHeight)
    }
}
