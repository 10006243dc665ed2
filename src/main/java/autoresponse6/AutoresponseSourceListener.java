/*
 * Receives the chosen autoresponse source and also carries every method of the
 * NavigationController it extends.
 */
package autoresponse6;

import navigation.NavigationController;

import ru.melrivel.app2.components.models.autoresponse.AutoresponseSource;

public interface AutoresponseSourceListener extends NavigationController {
    void onSourceSelected(AutoresponseSource autoresponseSource);
}
