/*
 * A BaseViewModel that also exposes its state as a Kotlin StateFlow.
 */
package app.lormetec;

import ru.melrivel.app2.shared.core.vm.BaseViewModel;

import kotlinx.coroutines.flow.StateFlow;

public interface FlowOwner extends BaseViewModel {
    StateFlow getStateFlow();
}
