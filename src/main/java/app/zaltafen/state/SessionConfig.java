/*
 * Holds a session's observable state as MutableStateFlow fields, seeded with an initial status, an
 * initial screen state, no error, empty input and the PROM stand name. errorMessage and
 * visibleState are the same flows as errorState and eventState, so a write under either name
 * reaches one flow. currentMessage returns the current error text when there is one and otherwise
 * rawMessage.
 */
package app.zaltafen.state;

import app.analytics.AnalyticsDependency;
import app.flow.MutableStates;
import app.flow.ReadOnlyState;
import app.zaltafen.model.SessionStatus;
import app.zaltafen.ui.ScreenState;

import kotlinx.coroutines.flow.MutableStateFlow;

import zaltafen.sdk.global.models.StandName;

public final class SessionConfig implements AppEnvironment {

    public final AnalyticsDependency repository;
    public final MutableStateFlow eventState;
    public final MutableStateFlow errorState;
    public final MutableStateFlow errorMessage;
    public final MutableStateFlow inputState;
    public final MutableStateFlow statusState;
    public final MutableStateFlow standNameState;
    public final ReadOnlyState standNameFlow;
    public final MutableStateFlow visibleState;
    public String rawMessage;
    public boolean isStandNameLocked;
    public String messageText;
    public StandName standName;

    public SessionConfig(AnalyticsDependency repository) {
        this.repository = repository;
        this.statusState = MutableStates.create(SessionStatus.INITIAL);
        this.rawMessage = "";
        this.errorState = MutableStates.create(null);
        this.errorMessage = errorState;
        this.messageText = "";
        this.eventState = MutableStates.create(ScreenState.INITIAL);
        this.visibleState = eventState;
        this.inputState = MutableStates.create("");
        this.standName = StandName.PROM;
        // Seeded from standName's value at this point; reassigning that field later does not
        // update this flow.
        this.standNameState = MutableStates.create(standName);
        this.standNameFlow = kotlinx.coroutines.flow.a_2.a(standNameState);
    }

    public final String currentMessage() {
        // A non-String value in the flow throws ClassCastException here.
        String errorText = (String) errorMessage.getValue();

        if (errorText != null) {
            return errorText;
        }

        return rawMessage;
    }
}
