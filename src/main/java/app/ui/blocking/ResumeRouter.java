/*
 * Navigation contract with two actions: show a resume, or show it in blocked form.
 */
package app.ui.blocking;

import navigation.NavigationController;

public interface ResumeRouter extends NavigationController {
    void showResume();
    void showBlockedResume();
}
