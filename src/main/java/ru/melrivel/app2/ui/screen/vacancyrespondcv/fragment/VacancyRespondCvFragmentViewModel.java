/*
 * Declares the view model for responding to a vacancy with a CV. It loads data and CVs and exposes
 * authentication, CV list, success, error and create-CV state as LiveData. It also takes clicks
 * that carry an int context id. The access token and the selected CV id are read and replaced
 * through getter and setter pairs.
 */
package ru.melrivel.app2.ui.screen.vacancyrespondcv.fragment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.melrivel.app2.components.models.cv.DataCv;
import ru.melrivel.app2.components.models.dranetra.DataResponseMotivation;
import ru.melrivel.app2.components.models.token.DataApiV3Token;
import ru.melrivel.app2.components.network.apimodel.v3.response.error.ApiV3Error;
import ru.melrivel.app2.shared.core.vm.BaseViewModel;

public interface VacancyRespondCvFragmentViewModel extends BaseViewModel {
    void loadData();

    void initScreen();

    void onResponseWithCVClick(int contextId);

    void onCreateCvClick(int contextId);

    void onLoginClick(int vacancyResponseEventsSourceOnboarding);

    boolean isRegisteredHere();

    /**
     * function to get auth response data
     */
    @NotNull
    MutableLiveData<Boolean> isAuthenticated();

    /**
     * This is a separate stream next to isAuthenticated and is not derived from it here.
     */
    @NotNull
    MutableLiveData<Boolean> isNotAuthenticated();

    /**
     * function to get CV response data
     */
    @NotNull
    MutableLiveData<List<DataCv>> getCvs();

    @NotNull
    LiveData<DataResponseMotivation> isSuccess();

    @Nullable
    DataApiV3Token getAccessToken();

    void setAccessToken(@Nullable DataApiV3Token accessToken);

    void respondWithCv(int vacancyId, @NotNull String message);

    /**
     * Takes the context id first and the CV id second, while setSelectedCv takes only the CV id.
     */
    void chooseCv(int contextId, int cvId);

    @NotNull
    MutableLiveData<ApiV3Error> isErrorResponse();

    @NotNull
    MutableLiveData<Boolean> isSuccessResponse();

    @NotNull
    LiveData<Boolean> getCreateCv();

    int getSelectedCv();

    void setSelectedCv(int cvId);

    void getCvs_2();

    void onClickInfoCv(int contextId);
}
