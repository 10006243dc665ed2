package app.lormetec;

import ru.melrivel.app2.shared.core.vm.BaseViewModel;

import kotlinx.coroutines.flow.f_2;

/**
 * A BaseViewModel that also exposes its state through getStateFlow.
 */
public interface FlowOwner extends BaseViewModel {
    f_2 getStateFlow();
}
