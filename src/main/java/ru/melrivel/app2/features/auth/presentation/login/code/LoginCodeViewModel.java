/*
 * Adds nothing to the shared code-entry contract; it only names the login-code screen's type.
 */
package ru.melrivel.app2.features.auth.presentation.login.code;

import ru.melrivel.app2.features.auth.presentation.base.code.BaseEnterCodeViewModel;

public interface LoginCodeViewModel extends BaseEnterCodeViewModel {
}
