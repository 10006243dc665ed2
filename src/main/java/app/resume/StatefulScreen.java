/*
 * A screen that can reload and exposes its blocked-reasons state as a StateFlow.
 */
package app.resume;

import kotlinx.coroutines.flow.StateFlow;

public interface StatefulScreen {

    public void refresh();

    public StateFlow<ResumeBlockedReasonsUIState> getState();
}
