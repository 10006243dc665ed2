/*
 * Navigation for profile editing: it opens phone, skill, experience or language editors with text,
 * or shows an email error.
 */
package app.profile;

import navigation.NavigationController;

public interface ProfileEditNavigator extends NavigationController {

    void openPhoneEditor(String phoneText);

    void openSkillEditor(String string);

    void openExperienceEditor(String string);

    void openLanguageEditor(String string);

    void showEmailError(String string);
}
