package ru.melrivel.app2.components.ui.snackbar;

import stateflow.MutableStateFlow;
import stateflow.MutableStates;

import kotlinx.coroutines.flow.StateFlowImpl;

/**
 * Holds the snackbar offset state, which starts as Default.
 */
public final class SnackbarStateHolder {
   public final StateFlowImpl snackbarState;
   public final MutableStateFlow snackbarStateFlow;

   public SnackbarStateHolder() {
      StateFlowImpl state = MutableStates.create(SnackbarOffset.Default.INSTANCE);
      this.snackbarState = state;
      // Exposes the same state through a second flow handle, so updates to snackbarState reach
      // both.
      this.snackbarStateFlow = kotlinx.coroutines.flow.a_2.a(state);
   }
}
