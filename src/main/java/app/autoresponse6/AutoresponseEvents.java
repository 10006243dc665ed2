/*
 * Declares two navigation callbacks. Both take resume data and a source: one shows a confirmation,
 * the other sends the autoresponse.
 */
package app.autoresponse6;

import navigation.NavigationController;
import ru.melrivel.app2.components.models.autoresponse.AutoresponseSource;
import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseResumeData;

public interface AutoresponseEvents extends NavigationController {

    void showAutoresponseConfirm(AutoresponseResumeData data, AutoresponseSource source);

    void sendAutoresponse(AutoresponseResumeData data, AutoresponseSource source);
}
