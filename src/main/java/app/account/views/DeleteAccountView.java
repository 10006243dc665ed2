/*
 * View contract for deleting an account: it can navigate, receives a deletion model and handles
 * cancel.
 */
package app.account.views;

import navigation.NavigationController;

import ru.melrivel.app2.features.profile.settings.domain.entity.DeleteAccountModel;

public interface DeleteAccountView extends NavigationController {
    void deleteAccount(DeleteAccountModel model);

    void onCancel();
}
