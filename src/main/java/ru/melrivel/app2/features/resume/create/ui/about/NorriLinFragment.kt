/*
 * Lets the user edit a free-form "about self" text on a shared long-text input screen, with the
 * view model seeded from the text passed in navigation arguments. Once the view exists, each value
 * the view model emits is sent back as a fragment result under the key "about_text".
 */
package ru.melrivel.app2.features.resume.create.ui.about

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.navArgs
import org.koin.core.parameter.parametersOf
import norrilin.NorriLinFragmentArgs
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import fragmentresult.sendFragmentResult
import ru.melrivel.app2.features.resume.create.R
import ru.melrivel.app2.shared.core.ui.input.BaseLongTextInputFragment
import viewmodels.AboutSelfViewModel
import viewmodels.AboutSelfViewModelImpl

class NorriLinFragment : BaseLongTextInputFragment() {

    private val navArgs by navArgs<NorriLinFragmentArgs>()

    override val title: String by lazy {
        getString(R.string.feature_resume_choose_about_self_title)
    }

    override val hint: String by lazy {
        getString(R.string.feature_resume_choose_about_self_text)
    }

    /**
     * Koin builds the state-backed view model with navArgs.text as its parameter, so the
     * fragment's arguments must be present when the view model is first created.
     */
    override val viewModel: AboutSelfViewModel by stateViewModel<AboutSelfViewModelImpl>(
        parameters = { parametersOf(navArgs.text) }
    )

    override val hasBackNavigation: Boolean
        get() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hands the entered text back to the caller, keyed by this fragment's class name
        viewModel.text.observe(viewLifecycleOwner) { aboutText: String ->
            sendFragmentResult(bundleOf("about_text" to aboutText), this, javaClass.simpleName)
        }
    }
}
