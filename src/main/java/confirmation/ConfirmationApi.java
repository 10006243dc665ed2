/*
 * Declares the confirmation calls that send, verify, resend, bind and change phone codes, each
 * returning an untyped RxJava Single.
 */
package confirmation;

import io.reactivex.Single;

public interface ConfirmationApi {

    Single sendCode(String phone);

    Single verifyCode(String code);

    Single bindPhone(String phone, String code);

    Single confirmPhone(String code, String type);

    Single changePhone(String phone, String type);

    Single resendCode(String type);
}
