/*
 * Navigation listener that, on each destination change, saves the matching required resume step in
 * the root fragment's view model and toggles the step-state group's visibility.
 */
package app.resume.flow

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import ru.melrivel.app2.features.resume.createbysteps.domain.entity.CreateResumeRequiredStep
import ru.melrivel.app2.features.resume.createbysteps.ui.root.CreateSoltaRaRootFragment

class CreateSoltaRaNavListener(
    private val fragment: CreateSoltaRaRootFragment
) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        // Matched by destination id, so the first enum constant with that id wins, and a non-step
        // destination gives null.
        val currentOrNextStep = CreateResumeRequiredStep.values().firstOrNull { it.destinationId == destination.id }
        if (currentOrNextStep != null) {
            with(fragment.viewModel) {
                this.saveState(currentOrNextStep)
            }
        }
        val isVisibleWithoutState = destination.id in fragment.hiddenViewIds
        // The group shows for a step destination or any id in hiddenViewIds, and is hidden
        // otherwise.
        fragment.binding.groupStates3.root.isVisible = currentOrNextStep != null || isVisibleWithoutState
    }
}
