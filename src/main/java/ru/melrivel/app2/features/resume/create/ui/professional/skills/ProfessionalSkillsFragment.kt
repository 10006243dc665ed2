/*
 * Builds the professional skills screen as a ComposeView. Its content reads three streams from the
 * view model and sends every user action back to that view model. The view model is created lazily
 * the first time viewModel is read, and creating it reads navArgs, so the fragment's arguments
 * must already be set by then. Once the view exists, a fragment result listener passes a skill
 * returned by another screen to the same view model.
 */
package ru.melrivel.app2.features.resume.create.ui.professional.skills

import ui.professionalskills.ProfessionalSkillsFragmentArgs

import org.koin.core.parameter.parametersOf

import app.profile.skills.ProfessionalSkillsView

import androidx.fragment.app.setFragmentResultListener

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs

import org.koin.androidx.viewmodel.ext.android.viewModel

import ru.melrivel.app2.components.models.professional.skills.ProfessionalSkill
import ru.melrivel.app2.components.ui.compose.theme.ComposeTheme
import ru.melrivel.app2.features.resume.create.presentation.professional.skills.ProfessionalSkillsViewModelImpl
import ru.melrivel.app2.shared.core.ui.input.BaseClosableInputComposeFragment

/**
 * Composable fragment that presents the professional skills editor for a resume.
 *
 * Uses Jetpack Compose for the UI layer and delegates all state management to
 * [ProfessionalSkillsView], backed by [ProfessionalSkillsViewModelImpl].
 *
 * The view model is resolved with Koin and receives [ProfessionalSkillsFragmentArgs.source]
 * as a parameter. [viewModel] overrides [BaseClosableInputComposeFragment.viewModel],
 * returning the same instance.
 */
class ProfessionalSkillsFragment : BaseClosableInputComposeFragment<ProfessionalSkillsView>() {

    private val navArgs: ProfessionalSkillsFragmentArgs by navArgs()

    private val vm: ProfessionalSkillsViewModelImpl by viewModel {
        // A null source becomes an empty string, so the view model always receives a non-null
        // parameter.
        parametersOf(navArgs.source.orEmpty())
    }

    override val viewModel: ProfessionalSkillsView get() = vm

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The view is built in code rather than inflated, so inflater and container go unused.
        return ComposeView(requireContext()).apply {
            setContent {
                ComposeTheme {
                    // availableSkills and selectedSkills are collected only while the lifecycle is
                    // at least STARTED, whereas isLoading is LiveData and reads false until its
                    // first value arrives.
                    val state by viewModel.availableSkills.collectAsStateWithLifecycle()
                    val selectedSkills by viewModel.selectedSkills.collectAsStateWithLifecycle()
                    val savingProgress by viewModel.isLoading.observeAsState(false)

                    ResumeSkillsContent(
                        state = state,
                        list = selectedSkills,
                        isLoading = savingProgress,
                        onSkillClick = { viewModel.addSkill(it) },
                        onRecommendedSkillClick = { viewModel.removeSkill(it.skill) },
                        onBackClick = { viewModel.onBackClick() },
                        onInputClick = { viewModel.clearSkills() },
                        onSaveClick = { viewModel.onSaveClick() },
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The key must match the request key the sender passes to setFragmentResult. The bundle is
        // expected to hold a ProfessionalSkill under "skills", and a missing value is ignored.
        setFragmentResultListener("ResumeSkillsSuggesterFragment") { _, bundle ->
            val skill = bundle.getParcelable<ProfessionalSkill>("skills")
            skill?.let { viewModel.removeSkill(it) }
        }
    }
}
