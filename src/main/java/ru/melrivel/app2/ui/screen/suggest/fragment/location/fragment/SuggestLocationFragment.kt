/*
 * Shows MapKit location suggestions through the base suggestion fragment, wrapping each
 * SuggestItem in an ItemLocationSuggestion whose click goes to this fragment's
 * onSuggestionItemClicked. A tapped suggestion is handed to the activity-scoped search-location
 * view model, and then the fragment navigates back. When that shared view model's addressLineData
 * emits, the search field is filled with the stored location name and the keyboard is shown once.
 */
package ru.melrivel.app2.ui.screen.suggest.fragment.location.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.yandex.mapkit.search.SearchFactory
import com.yandex.mapkit.search.SuggestItem
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrivel.app2.R
import ru.melrivel.app2.components.extension.showKeyboard
import ru.melrivel.app2.components.ui.autocomplete.views.InstantAutoCompleteTextView
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem
import ru.melrivel.app2.ui.screen.search_location.fragment.SearchLocationFragmentViewModelImpl
import ru.melrivel.app2.ui.screen.suggest.fragment.base.SuggestBaseFragment
import ru.melrivel.app2.ui.screen.suggest.fragment.location.item.ItemLocationSuggestion

/**
 * Фрагмент для получения подсказок из яндекс-апи.
 */
class SuggestLocationFragment : SuggestBaseFragment<SuggestItem>() {

    override val titleResId: Int = R.string.location
    override val searchFieldHintResId: Int = R.string.field_search_location_hint

    override val viewModel by viewModel<SuggestLocationFragmentViewModelImpl>()

    /**
     * Koin's sharedViewModel scopes this to the activity, so the screen that opened this fragment
     * reads the same instance and sees the chosen suggestion after navigateUp.
     */
    private val searchLocViewModel by sharedViewModel<SearchLocationFragmentViewModelImpl>()

    override fun createItem(data: SuggestItem): BaseListItem {
        return ItemLocationSuggestion(data, ::onSuggestionItemClicked)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, before onViewCreated, so MapKit search is initialized before any
        // request made from the view.
        SearchFactory.initialize(requireContext())
    }

    override fun onSuggestionItemClicked(data: SuggestItem) {
        super.onSuggestionItemClicked(data)

        // The selection is stored before navigating, so it is already there when the previous
        // screen resumes; if navController is null, the item is stored but no navigation happens.
        searchLocViewModel.onSuggestionItemClicked(data)
        navController?.navigateUp()
    }

    // для показа клавы после получения адреса
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        searchLocViewModel.addressLineData.observe(
            viewLifecycleOwner,
            Observer {
                val fieldSearch = view.findViewById<InstantAutoCompleteTextView>(R.id.field_search)
                // The text comes from dataSearchLocation.name, not from the value addressLineData
                // emitted.
                fieldSearch.setText(searchLocViewModel.dataSearchLocation.name)
                fieldSearch.setSelection(fieldSearch.length())
                // Posting defers focus and the keyboard until the field has finished its current
                // layout pass.
                fieldSearch.post {
                    fieldSearch.requestFocus()
                    activity?.showKeyboard()
                }

                // Removing the observers makes this a one-shot reaction; it drops every observer
                // of addressLineData held by this view lifecycle owner.
                searchLocViewModel.addressLineData.removeObservers(viewLifecycleOwner)
            }
        )
    }
}
