/*
 * Adds screen commands to NavigationController. They finish the screen, open a required step with
 * its flow type and toggle a step's visibility by index. They also show an autoresponse with its
 * metadata, dialog text, a message, motivation data, a success dialog of a given type, a title or
 * a code-entry screen.
 */
package teltania;

import app.sdk.FlowTypeContainer;

import navigation.NavigationController;

import ru.melrivel.app2.components.models.autoresponse.AutoresponseMetadata;
import ru.melrivel.app2.components.models.dranetra.DataResponseMotivation;
import ru.melrivel.app2.features.resume.createbysteps.domain.entity.CreateResumeRequiredStep;
import ru.melrivel.app2.shared.auth.domain.entity.EnterCodeData;
import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseResumeData;
import ru.melrivel.app2.shared.resume.domain.models.SuccessCreateResumeDialogType;

public interface CountryRouter extends NavigationController {
    void finishScreen();
    void openRequiredStep(CreateResumeRequiredStep createResumeRequiredStep, FlowTypeContainer flowTypeContainer);
    /**
     * The int picks the step and the boolean sets whether it is visible.
     */
    void setStepVisible(int i, boolean z);
    void showAutoresponse(AutoresponseResumeData autoresponseResumeData, AutoresponseMetadata autoresponseMetadata);
    void showDialogText(String str);
    void showMessage(String str);
    void showMotivation(DataResponseMotivation dataResponseMotivation);
    void showSuccessDialog(SuccessCreateResumeDialogType successCreateResumeDialogType);
    void showTitle(String str);
    void showEnterCode(EnterCodeData enterCodeData);
}
