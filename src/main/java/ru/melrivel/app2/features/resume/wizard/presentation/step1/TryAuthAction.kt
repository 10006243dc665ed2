/*
 * Starts a login attempt from the phone or email entered on the first step. It builds a LoginData
 * from those values and calls tryLogin on the IO scheduler. The response is mapped through
 * TryAuthStatusMapper, and TryAuthStatusHandler logs the registration event. The result or error
 * is then delivered on the main thread. If no contact can be used, it only clears the loading
 * flag.
 */
package ru.melrivel.app2.features.resume.wizard.presentation.step1

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.melrivel.app2.shared.auth.domain.entity.LoginContactType
import ru.melrivel.app2.shared.auth.domain.entity.LoginData
import ru.melrivel.plugin.abtest.AndroidNewRegistration

internal class TryAuthAction(
    private val viewModel: WizardResumeStep1FragmentViewModelImpl,
    private val phone: String?,
    private val email: String?
) : () -> Unit {
    override fun invoke() {
        val newRegistrationEnabled =
            viewModel.abTest.config.androidNewRegistration == AndroidNewRegistration.ENABLED
        // With the new-registration flag on, a non-blank phone wins over email and the contact
        // type is recorded; if both are null or blank, data is null.
        val data = if (newRegistrationEnabled) {
            when {
                !phone.isNullOrBlank() -> {
                    LoginData(phone, LoginContactType.PHONE)
                }
                !email.isNullOrBlank() -> {
                    LoginData(email, LoginContactType.EMAIL)
                }
                else -> null
            }
        } else {
            // With the flag off, the contact type stays null and email is used whenever phone is
            // null or blank; data is null only when that chosen contact is null.
            val contact = if (phone.isNullOrBlank()) email else phone
            if (contact == null) {
                null
            } else {
                LoginData(contact, null)
            }
        }

        if (data != null) {
            viewModel.compositeDisposable.add(
                viewModel.loginRepository.api.tryLogin(data.login)
                    .subscribeOn(Schedulers.io())
                    .flatMap(TryAuthStatusMapper(viewModel, data))
                    .doOnSuccess(TryAuthStatusHandler(viewModel))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onError = TryAuthErrorHandler(viewModel), onSuccess = TryAuthResultHandler(viewModel, data))
            )
        } else {
            // No request is made on this path, so nothing else will clear loading.
            viewModel.loadingState.value = false
        }
    }
}
