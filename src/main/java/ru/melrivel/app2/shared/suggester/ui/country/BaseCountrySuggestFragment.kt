package ru.melrivel.app2.shared.suggester.ui.country

import android.os.Bundle
import android.view.View
import app.service.ServiceContract
import ru.melrivel.app2.components.models.dictionary.DataDictionaryCountry
import ru.melrivel.app2.shared.suggester.ui.singlechoose.SingleChoosePagingSuggestFragment
import search.SuggestResult
import suggest2.SuggestCountryItem

abstract class BaseCountrySuggestFragment<VM : ServiceContract> :
    SingleChoosePagingSuggestFragment<DataDictionaryCountry, VM>() {

    /**
     * Not final, unlike the company fragments, so subclasses may change these hints after calling
     * `super`.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tilEditText.hint = getString(R.string.profile_field_country_hint)
        binding.etText.hint = ""
    }

    /**
     * The result is `data.data`, the country this row was built with, not the clicked `item`. The
     * clicked item only goes to `select`.
     */
    final override fun createSuggestItem(data: SuggestResult<DataDictionaryCountry>) =
        SuggestCountryItem(
            itemViewType = 1,
            clickListener = { item ->
                getSuggestDelegate().select(item)
                onItemSelected(data.data)
            },
            suggest = data
        )
}
