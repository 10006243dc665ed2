/*
 * View contract for a code-entry screen: callers push loading, code data, timers, counters and
 * errors to it, and it handles resend and back actions.
 */
package app.account.views;

import navigation.NavigationController;

import ru.melrivel.app2.shared.auth.domain.entity.EnterCodeData;

public interface EnterCodeView extends NavigationController {
    void showLoading();

    void onResendCode();

    void showCodeData(EnterCodeData data);

    void onBack();

    void showPhoneError(String error);

    void showTimer(Integer seconds);

    void showMessage(String error);

    void showCounter(Integer count);

    void showResendTimer(Integer seconds);
}
