/*
 * Callback told when the flow is dismissed, or when a vacancy response succeeds with its id and
 * data.
 */
package ru;

import ru.melrivel.app2.components.models.resume.flow.ResponseVacancyData;

public interface ResumeResponseListener {
   void onDismiss();

   void onVacancyResponded(int vacancyId, ResponseVacancyData data);
}
