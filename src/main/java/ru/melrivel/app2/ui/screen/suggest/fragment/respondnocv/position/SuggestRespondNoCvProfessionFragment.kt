/*
 * Shows profession suggestions for the no-CV respond flow, built on the generic string suggestion
 * fragment. Each suggestion row becomes a SuggestProfessionNoCvItem whose click goes through
 * onItemSelected. Clicks and submitted text run the base handling first and then call
 * d_2.v(this).m(). Once the view exists, the fragment observes the view model's position data and
 * fills the search field with it.
 */
package ru.melrivel.app2.ui.screen.suggest.fragment.respondnocv.position

import adapteritem.AdapterItem
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.lifecycle.Observer
import com.google.android.play.core.appupdate.d_2
import nocvitem.SuggestProfessionNoCvItem
import ru.melrivel.app2.ui.screen.suggest.fragment.respondnocv.position.SuggestRespondNoCvProfessionFragmentViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrivel.app2.R
import ru.melrivel.app2.ui.screen.suggest.fragment.base.SuggestBaseFragment

class SuggestRespondNoCvProfessionFragment : SuggestBaseFragment<String>() {

    /**
     * Title and hint share one string resource, so renaming one changes both.
     */
    @StringRes
    override fun getTitleRes(): Int = R.string.position

    @StringRes
    override fun getHintRes(): Int = R.string.position

    override val viewModel: SuggestRespondNoCvProfessionFragmentViewModel by viewModel<SuggestRespondNoCvProfessionFragmentViewModelImpl>()
    override val suggestViewModel: SuggestRespondNoCvProfessionFragmentViewModel
        get() = viewModel

    /**
     * A row click runs onSuggestionItemClicked, which uses the same selection path as the base
     * fragment and then adds the extra call.
     */
    override fun createItem(data: String): AdapterItem =
            SuggestProfessionNoCvItem(data, ::onSuggestionItemClicked)

    private fun onSuggestionItemClicked(item: String) {
        onItemSelected(item)
        d_2.v(this).m()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun submitSearchText(text: String?) {
        super.submitSearchText(text)
        d_2.v(this).m()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.getPositionLiveData().observe(this, Observer {
                    // A null value means no profession is stored, so the field is left as it is.
                    if(it != null) {
                        // Submitting here skips the navigation call in the override below, so
                        // a stored profession fills the field without closing the screen.
                        super@SuggestRespondNoCvProfessionFragment.submitSearchText(it)
                    }
                })
    }
}
