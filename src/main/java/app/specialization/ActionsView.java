/*
 * Navigable screen contract that gets a ProfessionalArea to show and handles back and retry
 * events.
 */
package app.specialization;

import app.resume.area.ProfessionalArea;

import navigation.Navigable;

public interface ActionsView extends Navigable {
   void bindState(ProfessionalArea area);

   void onBackPressed();

   void onRetry();
}
