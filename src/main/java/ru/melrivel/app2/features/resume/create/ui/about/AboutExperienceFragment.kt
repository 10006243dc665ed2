/*
 * Edits the free-text "about experience" entry on top of a shared long-text input screen, which
 * supplies the layout and takes its title, hint and view model from the overrides here. The view
 * model is seeded with the text passed in the navigation arguments. When it emits a result event,
 * that text is wrapped in a bundle under "about_text" and sent back as a fragment result.
 */
package ru.melrivel.app2.features.resume.create.ui.about

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf

import androidx.navigation.fragment.navArgs

import aboutexperience.AboutExperienceViewModel
import aboutexperience.AboutExperienceViewModelImpl

import fragmentresult.sendFragmentResult

import ru.melrivel.app2.features.resume.create.ui.about.AboutExperienceFragmentArgs

import org.koin.androidx.viewmodel.ext.android.stateViewModel
import org.koin.core.parameter.parametersOf

import ru.melrivel.app2.R
import ru.melrivel.app2.shared.core.ui.input.BaseLongTextInputFragment

class AboutExperienceFragment : BaseLongTextInputFragment() {

    /**
     * Lazy, so getString runs on first use, when the fragment already has a context, not at
     * construction.
     */
    private val titleText by lazy { getString(R.string.title_about_experience) }
    private val hintText by lazy { getString(R.string.base_about_edit_hint) }

    private val args by navArgs<AboutExperienceFragmentArgs>()

    /**
     * Created with args.text as its parameter, so the screen opens showing the text the caller
     * passed.
     */
    private val aboutViewModel: AboutExperienceViewModel by stateViewModel<AboutExperienceViewModelImpl> {
        parametersOf(args.text)
    }

    override val title: String get() = titleText

    override val hint: String get() = hintText

    override val viewModel: AboutExperienceViewModel get() = aboutViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed.
        aboutViewModel.getResultEvent().observe(viewLifecycleOwner) {
            val params = bundleOf(
                "about_text" to it
            )
            // The entered text goes back to the caller, keyed by this fragment's class name
            sendFragmentResult(params, this, this::class.java.simpleName)
        }
    }
}
