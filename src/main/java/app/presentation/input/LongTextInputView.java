/*
 * Extends NavigationController with the calls a long-text input screen needs: dialogs, hiding the
 * keyboard, saving text and going back.
 */
package app.presentation.input;

import navigation.NavigationController;

public interface LongTextInputView extends NavigationController {

    void showDialog(String title, String mainMessage);

    void hideKeyboard();

    void saveText(String text);

    void navigateBack();

}
