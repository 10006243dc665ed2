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
import listitems.ListItem
import navigation.FragmentNavigation
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.components.models.subway.SubwayStation
import ru.melrivel.app2.shared.suggester.databinding.FragmentSuggestMultiChooseBinding
import ru.melrivel.app2.shared.suggester.ui.base.BasePagingSuggestFragment
import search.SuggestResult
import app.subway.SubwayViewModel
import app.banner.items.SubwayStationSuggestItem
import subway.suggest.SubwaySuggestViewModel
import subway.SubwaySuggestViewModelImpl
import app.search.subway.SubwaySuggestArgs
import navigation.Navigable
import toolbar.ToolbarSetup

/**
 * Фрагмент, отображающий список станций метро для выбора
 */
class SubwaySuggestFragment : BasePagingSuggestFragment<SubwayStation>() {

    override val binding: FragmentSuggestMultiChooseBinding by viewBinding(FragmentSuggestMultiChooseBinding::bind)

    // Параметры модели берутся из аргументов навигации
    private val suggestViewModel: SubwaySuggestViewModel by viewModel<SubwaySuggestViewModelImpl> {
        // Runs lazily on first access to the model, so navArgs is already available even though it
        // is declared below. Example: station object id 5 and cityId 1 reach the model in that
        // order.
        parametersOf(navArgs.subwayObject.id, navArgs.subwayObject.cityId)
    }
    private val navArgs: SubwaySuggestArgs by navArgs()
    private val sharedViewModel: SubwayViewModel by sharedViewModel()

    override fun getSuggestInput(): EditText = binding.input.etSuggestInput
    override fun getEmptyView(): View = binding.input.tvSearchSuggestEmpty
    override fun getSuggestList(): RecyclerView = binding.input.rvSuggestResult

    override fun initObservers() {
        super.initObservers()
        // Observed with the view lifecycle so results stop flowing once the view is destroyed.
        // Each result is passed to the activity-scoped model so the screen that opened this one
        // receives it.
        suggestViewModel.resultEvent.observe(viewLifecycleOwner) {
            sharedViewModel.onSubwayResult(it)
        }
    }

    override fun setLoading(isLoading: Boolean) {
        binding.input.progress.visibility = when (isLoading) {
            true -> View.VISIBLE
            else -> View.GONE
        }
    }

    override fun getSuggestViewModel(): Navigable {
        return suggestViewModel
    }

    override fun createSuggestItem(data: SuggestResult<SubwayStation>): ListItem {
        return SubwayStationSuggestItem(
            suggestResult = data,
            onSubwayStationClick = { suggestViewModel.onSuggestItemClick(data.data) }
        )
    }

    override fun getLayoutId(): Int = 2131558605

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(2131689477, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The menu item and the apply button both lead to the same apply action.
            2131362432 -> {
                suggestViewModel.onApplyClick()
                true
            }
            else -> false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this call the apply menu item is never inflated or dispatched.
        setHasOptionsMenu(true)
        with(binding.input.rvSuggestResult) {
            // The list's own layout changes can reset its bottom padding, so the padding is
            // recomputed after every layout pass of the list as well as of the button.
            addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                adjustResultPadding()
            }
        }

        binding.btnApplyFilter.run {
            setOnClickListener {
                suggestViewModel.onApplyClick()
            }
            // The button's height is only known after layout, so the padding is recalculated
            // whenever the button is laid out again.
            addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                adjustResultPadding()
            }
        }
    }

    override fun setupView() {
        ToolbarSetup.setupWithNavController(binding.input.toolbar, FragmentNavigation.findNavController(this))
    }

    // Нижний отступ списка, чтобы последние элементы не перекрывались кнопкой применения фильтра
    fun adjustResultPadding() {
        val height = binding.btnApplyFilter.height
        // Example: a 48 px button with 8 px top and 16 px bottom margins gives 72 px of bottom
        // padding.
        val totalHeight = height + binding.btnApplyFilter.marginTop + binding.btnApplyFilter.marginBottom
        binding.input.rvSuggestResult.updatePadding(bottom = totalHeight)
    }
}
