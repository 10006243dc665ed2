/*
 * Keeps the current snackbar offset in a MutableStateFlow that starts at Default and exposes it
 * read-only as a StateFlow. Writers update snackbarState, and observers collect snackbarStateFlow.
 */
package ru.melrivel.app2.components.ui.snackbar;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class SnackbarStateHolder {
   public final MutableStateFlow snackbarState;
   public final StateFlow snackbarStateFlow;

   public SnackbarStateHolder() {
      MutableStateFlow state = StateFlowKt.MutableStateFlow(SnackbarOffset.Default.INSTANCE);
      this.snackbarState = state;
      // asStateFlow wraps the same state object, so collectors of this flow see every write made
      // to snackbarState.
      this.snackbarStateFlow = FlowKt.asStateFlow(state);
   }
}
