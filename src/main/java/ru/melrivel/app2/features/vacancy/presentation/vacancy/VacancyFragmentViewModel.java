/*
 * Defines what a vacancy screen and its view model exchange. The screen reports user actions
 * through the on… methods and the inherited listener callbacks. It then observes the getter
 * outputs for state and for requests to show or navigate, so data goes in as calls and comes out
 * as observable values.
 */
package ru.melrivel.app2.features.vacancy.presentation.vacancy;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LiveData;
import androidx.paging.PagingData;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.components.models.profession.Profession;
import ru.melrivel.app2.components.models.search.DataSearchId;
import ru.melrivel.app2.components.models.search.DataSearchResponse;
import ru.melrivel.app2.components.models.vacancy.DataVacancy;
import ru.melrivel.app2.components.utils.PositionOffset;
import ru.melrivel.app2.features.vacancy.domain.models.VacancyData;
import ru.melrivel.app2.features.vacancy.domain.models.VacancyDataScrollPosition;
import ru.melrivel.app2.features.vacancy.ui.items.VacancyGroup;
import ru.melrivel.app2.shared.core.BaseErrorData;
import ru.melrivel.app2.shared.core.BaseErrorType;
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent;
import ru.melrivel.app2.shared.core.vm.BaseViewModel;

/**
 * Merging these four parents lets one view model object serve as the lifecycle observer, as the
 * chat/respond/call button listener and as the VacancyGroup item listener.
 */
public interface VacancyFragmentViewModel extends BaseViewModel, LifecycleObserver, AlmeVioListener,
        VacancyGroup.Listener {


    void onScrollPositionChanged(@NotNull PositionOffset positionOffset);

    void onErrorActionClick(@NotNull BaseErrorType errorType);

    void onShareClick();

    void onResponseResumeClick();

    /**
     * Receives an int action code when a successful result comes back to the screen; which values
     * exist is up to the implementation.
     */
    void onReceiveOkResult(int action);

    void onSimilarVacancyClick(@NotNull DataVacancy vacancy);

    void onProfessionSalaryBannerShow(@NotNull Profession profession);

    void onProfessionSalaryBannerActionClick(@NotNull Profession profession);

    /**
     * A synchronous query, unlike the LiveData outputs, so the answer reflects state at the moment
     * of the call.
     */
    boolean isRespondWithExpress();

    /**
     * The only output in this interface typed as SingleLiveEvent rather than LiveData.
     */
    @NotNull SingleLiveEvent<DataSearchId<DataVacancy>> getShowPhoneNumbers();

    /**
     * Emits PagingData of DataVacancy wrapped in DataSearchId; PagingData is meant to be submitted
     * to a paging adapter, not read item by item.
     */
    @NotNull LiveData<DataSearchId<PagingData<DataVacancy>>> getVelveRex();

    @NotNull LiveData<Integer> getShowResume();

    @NotNull LiveData<Boolean> getShowContent();

    @NotNull LiveData<Integer> getShowCompany();

    @NotNull LiveData<DataSearchId<Integer>> getShowSimilarVacancy();

    /**
     * Unit carries no value, so observers act on the emission itself.
     */
    @NotNull LiveData<Unit> getNavigateBack();

    @NotNull LiveData<String> getShare();

    @NotNull LiveData<DataSearchId<DataVacancy>> getShowRespondNoCv();

    @NotNull LiveData<Integer> getShowChat();

    @NotNull LiveData<VacancyDataScrollPosition> getVacancyDataScrollPosition();

    @NotNull LiveData<DataSearchResponse> getResponseData();

    @NotNull LiveData<DataSearchId<DataVacancy>> getShowRespond();

    @NotNull LiveData<DataSearchId<DataVacancy>> getShowCreateCv();

    @NotNull LiveData<BaseErrorData> getFullScreenError();

    @NotNull LiveData<Integer> getShowAuth();

    @NotNull LiveData<VacancyData> getShowMap();
}
