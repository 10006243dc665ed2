/*
 * Shows the resume-creation step for autoresponse and visibility settings as Compose content
 * inside a view-bound fragment. The Compose tree reads the view model's uiState and recomposes on
 * each new value. The checkbox, button and visibility row each call the view model. A fragment
 * result from the visibility selector passes the chosen setting back into the same view model.
 */
package ru.melrivel.app2.features.resume.createbysteps.ui.autoresponse

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.setFragmentResultListener
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrivel.app2.components.models.resume.VisibilitySetting
import ru.melrivel.app2.components.ui.compose.theme.ComposeTheme
import ru.melrivel.app2.features.resume.createbysteps.R
import ru.melrivel.app2.features.resume.createbysteps.databinding.CreateResumeAutoresponseStepFragmentBinding
import ru.melrivel.app2.features.resume.createbysteps.presentation.autoresponse.CreateResumeAutoresponseStepViewModelImpl
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment

/**
 * Шаг создания резюме с настройкой автоотклика и видимости резюме
 * */
internal class CreateResumeAutoresponseStepFragment :
    BaseVMFragment<CreateResumeAutoresponseStepViewModelImpl, CreateResumeAutoresponseStepFragmentBinding>() {

    override val layoutId: Int = R.layout.create_resume_autoresponse_step_fragment

    override val binding: CreateResumeAutoresponseStepFragmentBinding by viewBinding(
        CreateResumeAutoresponseStepFragmentBinding::bind
    )

    override val viewModel: CreateResumeAutoresponseStepViewModelImpl by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.composeView.apply {
            // Ties the composition to the fragment's view lifecycle rather than the fragment
            // itself, so it is disposed when the view is destroyed and rebuilt by setContent when
            // a new view is created.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ComposeTheme {
                    // The button calls handleVisibilitySettingFromSelector with null, the same
                    // method the result listener calls with a real setting. The visibility row
                    // hands the current state's link to linkHandler.
                    AutoresponseStepContent(
                        state = viewModel.uiState.collectAsState().value,
                        onCheckboxCheckedChange = { viewModel.onAutoresponseChanged(it) },
                        onButtonClick = { viewModel.handleVisibilitySettingFromSelector(null) },
                        onVisibilityClick = {
                            with(viewModel) { linkHandler.handle(uiState.value.link) }
                        }
                    )
                }
            }
        }
        // The request key and the "selected_visibility" bundle key must match what the selector
        // sets. A missing or null value is ignored, leaving the view model untouched.
        setFragmentResultListener("ResumeVisibilityBottomSheetDialog") { _, bundle ->
            val visibilitySetting = bundle.getParcelable("selected_visibility") as VisibilitySetting?
            visibilitySetting?.let { viewModel.handleVisibilitySettingFromSelector(it) }
        }
    }
}
