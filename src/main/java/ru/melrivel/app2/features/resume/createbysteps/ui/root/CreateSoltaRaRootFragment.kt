/*
 * Hosts a nested navigation graph for a step-by-step resume creation flow and shows the view
 * model's current step in a header with a back button and a progress bar. onViewCreated finds the
 * child NavHostFragment's controller, restores saved navigation state or inflates the graph with
 * an optional start step, hands the controller to NavLifecycleBinder and registers a destination
 * listener. onDestroyView saves that state and removes the listener, so a recreated view continues
 * the same flow. Back presses, header buttons and results from the close dialog all go to the view
 * model.
 */
package ru.melrivel.app2.features.resume.createbysteps.ui.root

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import app.resume.flow.CreateSoltaRaNavListener
import app.resume.flow.CreateSoltaRaRootFragmentArgs
import kotlinx.coroutines.launch
import app.navigation.NavLifecycleBinder
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.features.resume.createbysteps.R
import ru.melrivel.app2.features.resume.createbysteps.databinding.CreateSoltaRaRootFragmentBinding
import ru.melrivel.app2.features.resume.createbysteps.presentation.root.CreateSoltaRaRootFragmentViewModelImpl
import ru.melrivel.app2.features.resume.createbysteps.presentation.root.CreateSoltaRaRootUIState
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment

/**
 * Holder for create resume fragment.
 */
class CreateSoltaRaRootFragment :
    BaseVMFragment<CreateSoltaRaRootFragmentViewModelImpl, CreateSoltaRaRootFragmentBinding>() {

    /**
     * The flow type from the navigation arguments is passed to the view model as a parameter when
     * the view model is first created.
     */
    override val viewModel: CreateSoltaRaRootFragmentViewModelImpl by stateViewModel {
        parametersOf(navArgs.flowType)
    }

    override val binding: CreateSoltaRaRootFragmentBinding by viewBinding(CreateSoltaRaRootFragmentBinding::bind)

    private val navLifecycleBinder: NavLifecycleBinder by inject()

    private val navArgs: CreateSoltaRaRootFragmentArgs by navArgs()

    private lateinit var createSoltaRaNavController: NavController
    private var savedNavState: Bundle? = null
    private var navListener: CreateSoltaRaNavListener? = null

    /**
     * Enabled from the start. Once it is registered in onViewCreated, system back presses reach
     * the view model instead of the activity's default back handling.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.onBackClick()
        }
    }

    val hiddenViewIds = setOf(
        R.id.closeButton
    )

    override val layoutId: Int
        get() = R.layout.create_resume_flow_root_fragment

    // region BaseFragment callbacks
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Forwards the contacts confirmation result to the fragments of the nested nav host
        setFragmentResultListener("ContactsConfirmFragment") { _, result ->
            childFragmentManager
                .findFragmentById(R.id.resumeFirstAuthNavHostFragmentContainerView)
                ?.childFragmentManager
                ?.setFragmentResult(
                    "CreateSoltaRaRootFragment",
                    result
                )
        }

        // A true flag under IS_ACCEPT_CLOSE_EVENT_KEY accepts closing. A missing key reads as
        // false and counts as a decline.
        setFragmentResultListener("CreateResumeCloseBottomSheetDialog") { _, result ->
            if (result.getBoolean("IS_ACCEPT_CLOSE_EVENT_KEY")) {
                viewModel.onAcceptCloseClick()
            } else {
                viewModel.onDeclineCloseClick()
            }
        }
    }

    override fun onDestroyView() {
        // The saved bundle is what onViewCreated restores from, so the nested back stack survives
        // view recreation. The listener holds this fragment, so it is removed from the controller
        // along with the old view.
        savedNavState = createSoltaRaNavController.saveState()
        navListener?.let { createSoltaRaNavController.removeOnDestinationChangedListener(it) }
        navListener = null
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        // onDetach can run when no view was ever created; reading the unset lateinit property
        // would then throw.
        if (::createSoltaRaNavController.isInitialized) {
            navLifecycleBinder.bindNavController(createSoltaRaNavController)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // On view recreation the property still holds the controller from the previous view, and
        // it is passed to the binder before being replaced below.
        if (::createSoltaRaNavController.isInitialized) {
            navLifecycleBinder.bindNavController(createSoltaRaNavController)
        }
        createSoltaRaNavController =
            (childFragmentManager.findFragmentById(R.id.resumeFirstAuthNavHostFragmentContainerView) as NavHostFragment).navController
        createSoltaRaNavController.restoreState(savedNavState)
        // savedNavState is non-null only after an earlier onDestroyView, so only a fresh flow
        // inflates the graph. A non-null startStep overrides the start destination declared in the
        // graph.
        if (savedNavState == null) {
            val graph =
                createSoltaRaNavController.navInflater.inflate(R.navigation.graph_resume_create_by_steps)
            viewModel.startStep?.let { graph.setStartDestination(it.destinationId) }
            createSoltaRaNavController.setGraph(graph, null)
        }
        navLifecycleBinder.attach(createSoltaRaNavController, lifecycle)
        navListener = CreateSoltaRaNavListener(this).also {
            createSoltaRaNavController.addOnDestinationChangedListener(it)
        }
        // Collection runs only while the view is at least STARTED, restarts after each stop and is
        // cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state ->
                    when (state) {
                        is CreateSoltaRaRootUIState.SoltaRa -> {
                            val currentStep = state.step
                            with(binding.header) {
                                val stepsList = viewModel.currentStepsList
                                val stepsCount = stepsList.size
                                val currentStepIndex = stepsList.indexOf(currentStep)
                                // One-based step number; stays -1 for a step outside the list
                                val currentStepNumber = if (currentStepIndex != -1) {
                                    currentStepIndex + 1
                                } else {
                                    currentStepIndex
                                }

                                backButton.isVisible =
                                    if (currentStepNumber == 1) false else true
                                progressIndicator.max = stepsCount
                                progressIndicator.progress = currentStepNumber
                            }
                        }
                        else -> Unit
                    }
                }
            }
        }
        with(binding.header) {
            // Going through the activity dispatcher sends the header back button to
            // backPressedCallback, just like the system back button. If the activity is not an
            // AppCompatActivity, the click does nothing.
            backButton.setOnClickListener {
                (activity as? AppCompatActivity)?.onBackPressedDispatcher?.onBackPressed()
            }
            closeButton.setOnClickListener {
                viewModel.onCloseClick()
            }
        }
        // Tied to viewLifecycleOwner, so each recreated view registers the callback again and it
        // is removed when that view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressedCallback,
        )
    }

    // endregion
}
