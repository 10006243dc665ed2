/*
 * Declares the view model for responding to a vacancy without a CV. It exposes profile, position,
 * region, experience-level dictionary and per-field error data as LiveData. It is seeded with a
 * city and a position, then sends an ExpressRespondData, and it also handles a login click.
 */
package ru.melrivel.app2.ui.screen.vacancyrespondnocv.fragment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.Map;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.melrivel.app2.components.models.cv.ExpressRespondData;
import ru.melrivel.app2.components.models.dictionary.DataDictionaryRegion;
import ru.melrivel.app2.components.models.profile.DataProfile;
import ru.melrivel.app2.components.models.dranetra.DataResponseMotivation;
import ru.melrivel.app2.shared.core.vm.BaseViewModel;

public interface VacancyRespondNoCvFragmentViewModel extends BaseViewModel {
    @NotNull
    LiveData<DataProfile> getProfileData();

    @NotNull
    LiveData<String> getPositionData();

    /**
     * This is the only mutable stream in this interface, so code outside the implementation can
     * write the experience-level map.
     */
    @NotNull
    MutableLiveData<Map<String, String>> getExperienceLevelsDictionaryData();

    @NotNull
    LiveData<Map<String, String>> getFieldWithError();

    @NotNull
    LiveData<DataResponseMotivation> isSuccess();

    @NotNull
    LiveData<Boolean> getShowRegistrationButton();

    @NotNull
    LiveData<Unit> getShowRespondWithCv();

    @NotNull
    LiveData<DataDictionaryRegion> getRegionData();

    /**
     * cityName may be null, but regionId is always passed.
     */
    void initCityName(@Nullable String cityName, int regionId);

    void initPosition(@Nullable String position);

    void expressRespond(@NotNull ExpressRespondData expressRespondData);

    void onLoginClick();
}
