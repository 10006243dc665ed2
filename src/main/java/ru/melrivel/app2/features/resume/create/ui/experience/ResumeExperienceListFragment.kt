/*
 * Hosts the resume's work-experience list as a Compose screen. Koin builds a
 * ResumeExperienceListViewModelImpl from the navigation argument source, but the fragment uses it
 * only through ExperienceListState. The screen redraws from workExperienceLiveData, and each user
 * action goes back to the matching view-model method.
 */
package ru.melrivel.app2.features.resume.create.ui.experience

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.navArgs
import app.livedata.view.ExperienceListState
import experiencelistargs.ResumeExperienceListFragmentArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.components.ui.compose.theme.ComposeTheme
import ru.melrivel.app2.features.resume.create.presentation.experience.ResumeExperienceListViewModelImpl
import ru.melrivel.app2.shared.core.ui.input.BaseClosableInputComposeFragment

class ResumeExperienceListFragment : BaseClosableInputComposeFragment<ExperienceListState>() {

    /**
     * The type argument picks the implementation Koin builds, while the property exposes only the
     * state interface; being lazy, the delegate can read navArgs even though it is declared below.
     */
    override val viewModel: ExperienceListState by viewModel<ResumeExperienceListViewModelImpl> {
        parametersOf(navArgs.source)
    }

    private val navArgs: ResumeExperienceListFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        setContent {
            ComposeTheme {
                // Until the LiveData emits, the value is null, and orEmpty below draws an empty
                // list instead of failing.
                val state = viewModel.workExperienceLiveData.observeAsState()
                ResumeExperienceListScreen(
                    experiences = state.value.orEmpty(),
                    onAddClick = { viewModel.onAddClick() },
                    onItemClick = { viewModel.onItemClick(it) },
                    onRemoveClick = { viewModel.onRemoveClick() },
                    onBackClick = { viewModel.onBackClick() },
                )
            }
        }
    }
}
