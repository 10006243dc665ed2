/*
 * Finishes the flow by closing the Koin scope with id soltaRaDataScopeId and calling the
 * navigator's canNavigateBack. It shows an error message only when asked.
 */
package resume.flow;

import org.koin.core.context.GlobalContext;

import messages.AutoresponseMessageSource;

import navigation.NavigationController;

import ru.melrivel.app2.components.models.message.MessageType;

public final class SoltaRaResultHandler {
    public final NavigationController navigator;
    public final AutoresponseMessageSource messageDisplayer;

    public SoltaRaResultHandler(NavigationController countryRouter, AutoresponseMessageSource autoresponseMessageSource) {
        this.navigator = countryRouter;
        this.messageDisplayer = autoresponseMessageSource;
    }

    /**
     * Requires the scope to exist, because Koin's getScope throws when no scope has that id.
     */
    public final void handleResult(boolean showError) {
        // drop the shared resume flow data before leaving the flow
        GlobalContext.INSTANCE.get().getScope("soltaRaDataScopeId").close();
        this.navigator.canNavigateBack();
        if (showError) {
            // The message is shown as an ERROR with no format arguments.
            this.messageDisplayer.showMessage(2132017653, MessageType.ERROR, new Object[0]);
        }
    }
}
