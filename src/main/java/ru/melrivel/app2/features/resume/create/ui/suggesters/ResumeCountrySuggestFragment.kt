/*
 * Country picker for resume creation: it reuses the shared country suggester, builds its view
 * model with the query from its navigation arguments and sends the picked country back through the
 * fragment result API. Listeners must register under this class's simple name and read the country
 * from KEY_COUNTRY.
 */
package ru.melrivel.app2.features.resume.create.ui.suggesters

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.navArgs
import androidx.savedstate.SavedStateRegistryOwner
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.components.models.dictionary.DataDictionaryCountry
import ru.melrivel.app2.features.resume.create.presentation.suggesters.country.ResumeCountrySuggestFragmentViewModel
import ru.melrivel.app2.features.resume.create.presentation.suggesters.country.ResumeCountrySuggestFragmentViewModelImpl
import ru.melrivel.app2.shared.suggester.ui.country.BaseCountrySuggestFragment

class ResumeCountrySuggestFragment :
    BaseCountrySuggestFragment<ResumeCountrySuggestFragmentViewModel>() {

    /**
     * Built on first read without synchronization, so read it only from the main thread. That
     * first read also resolves navArgs, so the arguments must already be set.
     */
    override val viewModel: ResumeCountrySuggestFragmentViewModel
            by lazy(LazyThreadSafetyMode.NONE) {
                getViewModel<ResumeCountrySuggestFragmentViewModelImpl>(
                    null,
                    { ViewModelOwner.from(this as ViewModelStoreOwner, this as? SavedStateRegistryOwner) },
                    { parametersOf(navArgs.query) }
                )
            }

    private val navArgs: ResumeCountrySuggestFragmentArgs by navArgs()

    override fun onSelectedItem(item: DataDictionaryCountry) {
        // The request key is the runtime simple class name, so a listener registered under any
        // other key receives nothing.
        setFragmentResult(
            requestKey = this::class.java.simpleName,
            result = bundleOf(KEY_COUNTRY to item)
        )
    }

    companion object {
        const val KEY_COUNTRY = "country"
    }
}
