/*
 * Saves the name, surname, birth date and one contact value entered during registration by sending
 * a single profile edit request for the signed-in user. saveSettings picks whether that value is
 * sent as a phone or as an email. Both save paths build the request, run it through ProfileUseCase
 * with the user id from AuthManager, and handle the result on the main thread. Results reach the
 * screen through the loading, API error, profile and saved LiveData, and the updated profile is
 * also passed to UserProfileHandler.
 */
package ru.melrivel.app2.features.authorization.presentation.registration.about.fragment

import androidx.lifecycle.MutableLiveData
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import org.joda.time.DateTime
import ru.melrivel.app2.components.exception.UnauthorizedException
import ru.melrivel.app2.components.extension.formatDateTime
import ru.melrivel.app2.components.models.profile.DataProfile
import ru.melrivel.app2.components.network.apimodel.v3.request.ApiV3EditProfileRequest
import ru.melrivel.app2.components.network.utils.ApiErrorProcessor
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.handlers.profile.UserProfileHandler
import ru.melrivel.app2.shared.managers.auth.AuthManager
import ru.melrivel.app2.shared.mapper.profile.toDataModel
import ru.melrivel.app2.shared.usecase.profile.ProfileUseCase

class RegistrationAboutYourselfFragmentViewModelImpl(
    private val authManager: AuthManager,
    private val profileUseCase: ProfileUseCase,
    private val profileHandler: UserProfileHandler
) : BaseViewModelImpl(),
    RegistrationAboutYourselfFragmentViewModel {

    /**
     * Created on first access; getProfile and isSaved return these same mutable instances, so
     * observers and both save paths share one object each.
     */
    private val profileLiveData: MutableLiveData<DataProfile> by lazy {
        MutableLiveData()
    }
    private val isSavedLiveData: MutableLiveData<Boolean> by lazy {
        MutableLiveData()
    }

    override fun getProfile(): MutableLiveData<DataProfile> = profileLiveData

    override fun isSaved(): MutableLiveData<Boolean> = isSavedLiveData

    override fun saveSettings(
        name: String?,
        surname: String?,
        dateOfBirth: DateTime?,
        loginValue: String?,
        hasPhone: Boolean
    ) {
        // hasPhone decides whether loginValue is sent as the phone or as the email; the other
        // contact field is not set in the request.
        if (hasPhone) {
            saveDataWithPhone(name, surname, dateOfBirth, loginValue)
        } else {
            saveDataWithEmail(name, surname, dateOfBirth, loginValue)
        }
    }

    private fun saveDataWithEmail(name: String?, surname: String?, dateOfBirth: DateTime?, email: String?) {
        isLoading().value = true
        // A null birth date stays null; otherwise its millis are formatted with the pattern, so 5
        // March 1990 becomes "1990-03-05".
        val apiV3EditProfileRequest = ApiV3EditProfileRequest(name = name,
            lastName = surname,
            birthDate = dateOfBirth?.let { formatDateTime("yyyy-MM-dd", it.millis) },
            email = email
        )
        // On success, a null response still sets the profile to null and marks the save done, but
        // UserProfileHandler is not called.
        compositeDisposable += Single
            .fromCallable {
                // The user id is read when the Single runs, not when the request is built. With no
                // auth data, UnauthorizedException goes to onError, which clears the loading flag
                // and posts an error only if extractV3Error returns one.
                authManager.authData.value?.userId ?: throw UnauthorizedException()
            }
            .flatMap { profileUseCase.editProfile(it, apiV3EditProfileRequest) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    isLoading().value = false
                    ApiErrorProcessor.extractV3Error(it)?.let { it1 -> getApiV3Error().value = it1 }
                },
                onSuccess = { profile ->
                    getProfile().value = profile.response?.toDataModel()
                    profile.response?.toDataModel()?.let(profileHandler::onProfileUpdated)
                    isLoading().value = false
                    isSaved().value = true
                }
            )
    }

    /**
     * Follows the same flow as saveDataWithEmail, with loginValue placed in the phone field
     * instead of the email field.
     */
    private fun saveDataWithPhone(name: String?, surname: String?, dateOfBirth: DateTime?, phone: String?) {
        isLoading().value = true
        val apiV3EditProfileRequest = ApiV3EditProfileRequest(name = name,
            lastName = surname,
            birthDate = dateOfBirth?.let { formatDateTime("yyyy-MM-dd", it.millis) },
            phone = phone
        )
        compositeDisposable += Single
            .fromCallable {
                authManager.authData.value?.userId ?: throw UnauthorizedException()
            }
            .flatMap { profileUseCase.editProfile(it, apiV3EditProfileRequest) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    isLoading().value = false
                    ApiErrorProcessor.extractV3Error(it)?.let { it1 -> getApiV3Error().value = it1 }
                },
                onSuccess = { profile ->
                    getProfile().value = profile.response?.toDataModel()
                    profile.response?.toDataModel()?.let(profileHandler::onProfileUpdated)
                    isLoading().value = false
                    isSaved().value = true
                }
            )
    }

}
