/*
 * Navigation-capable contract for showing the name, phone and email text fields.
 */
package app.soltara;

import navigation.NavigationController;

public interface TextInputView extends NavigationController {

    void showFirstName(String firstname);

    void showLastName(String lastname);

    void showPhone(String phone);

    void showEmail(String email);
}
