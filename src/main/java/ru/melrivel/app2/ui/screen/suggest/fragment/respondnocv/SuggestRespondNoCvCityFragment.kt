/*
 * Gives the no-CV respond flow a city picker by reusing the shared city suggestion fragment. It
 * fills that fragment's view-model slots from one Koin-created view model.
 */
package ru.melrivel.app2.ui.screen.suggest.fragment.respondnocv

import com.google.android.play.core.appupdate.d_2
import nocvcity.SuggestRespondNoCvViewModel
import ru.melrivel.app2.ui.screen.suggest.fragment.respondnocv.city.SuggestRespondNoCvCityFragmentViewModelImpl
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiV3RegionDictionaryEntry
import ru.melrivel.app2.ui.screen.suggest.fragment.base.city.SuggestCityBaseFragment

class SuggestRespondNoCvCityFragment : SuggestCityBaseFragment() {

    override val viewModel: SuggestRespondNoCvViewModel by viewModel<SuggestRespondNoCvCityFragmentViewModelImpl>()

    /**
     * cityViewModel and suggestViewModel return the same instance, so the city state and the
     * suggestion state the base fragment reads live in one object.
     */
    override val cityViewModel: SuggestRespondNoCvViewModel
        get() = viewModel

    override val suggestViewModel: SuggestRespondNoCvViewModel
        get() = viewModel

    override fun onItemSelected(data: ApiV3RegionDictionaryEntry) {
        // The base class handles the selection before the extra call below runs.
        super.onItemSelected(data)
        d_2.v(this).m()
    }

}
