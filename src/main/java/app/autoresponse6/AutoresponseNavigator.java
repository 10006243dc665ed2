/*
 * Declares the navigation and tracking calls for the autoresponse flow. They show the success or
 * error result, open the create flow for a given type, show the screens for required, hidden or
 * unpublished resume fields, record analytics metadata and send resumes singly or in batch. Most
 * calls take the resume data and the source, so an implementer always knows which resume and which
 * entry point are involved. The interface holds no state.
 */
package app.autoresponse6;

import java.util.ArrayList;
import java.util.List;

import navigation.NavigationController;
import ru.melrivel.app2.components.models.autoresponse.AutoresponseMetadata;
import ru.melrivel.app2.components.models.autoresponse.AutoresponseSource;
import ru.melrivel.app2.components.models.resume.Resume;
import ru.melrivel.app2.components.models.resume.flow.CreateSoltaRaType;
import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseRequiredFieldInResume;
import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseResumeData;

public interface AutoresponseNavigator extends NavigationController {

    /**
     * Result screens take the same data and source pair as the send calls, so the context carries
     * through unchanged.
     */
    void showAutoresponseSuccess(AutoresponseResumeData data, AutoresponseSource source);

    void showAutoresponseError(AutoresponseResumeData data, AutoresponseSource source);

    /**
     * Takes only a flow type enum, with no resume data or source.
     */
    void openCreateSoltaRa(CreateSoltaRaType flowType);

    // The screens that ProcessAutoresponseErrorsScenario opens for a failed creation
    void showRequiredFields(AutoresponseResumeData data, List<AutoresponseRequiredFieldInResume> fields, AutoresponseSource source);

    void showHiddenFields(AutoresponseResumeData data, AutoresponseSource source);

    void showNotPublished(AutoresponseResumeData data, AutoresponseSource source);

    /**
     * Pairs the resume data with a metadata object instead of a source.
     */
    void trackAutoresponse(AutoresponseResumeData data, AutoresponseMetadata metadata);

    /**
     * Both send methods take a concrete ArrayList of resumes; the batch variant also carries the
     * resume data.
     */
    void sendAutoresponseList(ArrayList<Resume> itemsList, AutoresponseSource source);

    /**
     * Adds the resume data as the first parameter, ahead of the list and source used by
     * sendAutoresponseList.
     */
    void sendAutoresponseBatch(AutoresponseResumeData data, ArrayList<Resume> itemsList, AutoresponseSource source);

}
