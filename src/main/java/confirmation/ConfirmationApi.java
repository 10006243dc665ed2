package confirmation;

import io.reactivex.internal.operators.single.a_2;

/**
 * Every call returns an untyped single, so callers must know the emitted type themselves.
 */
public interface ConfirmationApi {

    a_2 sendCode(String phone);

    a_2 verifyCode(String code);

    a_2 bindPhone(String phone, String code);

    a_2 confirmPhone(String code, String type);

    a_2 changePhone(String phone, String type);

    a_2 resendCode(String type);
}
