/*
 * A ViewModel that keeps one state flow, started from ExperienceClickListener.INITIAL and exposed
 * through both state and currentState. It launches a StateFlowCollector coroutine in its
 * viewModelScope, so the collection is cancelled when the ViewModel is cleared.
 */
package app.viewmodel3;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.secure.LegacyStorage;

import states.MutableStates;

import stateflow.StateFlowCollector;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class FlowViewModel extends ViewModel {
    public final MutableStateFlow currentState;
    public final LegacyStorage source;
    public final MutableStateFlow state;

    public FlowViewModel(LegacyStorage source) {
        this.source = source;
        MutableStateFlow states = MutableStates.create(ExperienceClickListener.INITIAL);
        this.state = states;
        this.currentState = states;

        // The collector is built only after both flow fields are set, so it never sees them as
        // null.
        StateFlowCollector collector = new StateFlowCollector(this, null);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), null, null, collector, 3);
    }
}
