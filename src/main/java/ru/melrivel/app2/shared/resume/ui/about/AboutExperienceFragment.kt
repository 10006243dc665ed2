/*
 * Edits the free-text description of work experience on top of the shared long-text input screen.
 * Koin builds the view model with saved state and the params from the navigation args. When the
 * view model reports the saved text, the fragment sends it as a result under "about_text", tagged
 * with the class's simple name.
 */
package ru.melrivel.app2.shared.resume.ui.about

import aboutexperience.AboutExperienceViewModel
import aboutexperience.AboutExperienceViewModelImpl
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import navargs.AboutExperienceArgs
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import org.koin.core.parameter.parametersOf
import results.sendResult
import ru.melrivel.app2.R
import ru.melrivel.app2.shared.core.ui.input.BaseLongTextInputFragment

class AboutExperienceFragment : BaseLongTextInputFragment() {
    override val title: String by lazy { getString(R.string.tabs_title_experience) }
    override val hint by lazy { getString(R.string.about_experience_hint) }
    /**
     * navArgs is read inside the lazy parameter lambda, so its later declaration does no harm.
     */
    override val viewModel: AboutExperienceViewModel by stateViewModel<AboutExperienceViewModelImpl> {
        parametersOf(navArgs.params)
    }
    val navArgs: AboutExperienceArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner means no result is sent once the view has been
        // destroyed.
        viewModel.textSavedEvent().observe(viewLifecycleOwner, Observer { goBack ->
                sendResult(bundleOf(
                    "about_text" to goBack
                ), this@AboutExperienceFragment, javaClass.simpleName)
        })
    }
}
