/*
 * View model contract for a vacancy screen. Its SingleLiveEvent getters carry one-shot events such
 * as call, close, favorite, share, apply, chat, message and navigate. Its LiveData getters expose
 * paging state, the paged vacancy list, the vacancy, similar vacancies, the title and the
 * subtitle. Setters and actions such as setFilter, setPosition and onRefresh take input. Because
 * it also extends Navigable, VacancyListener and VacancyGroup.Listener, one object can serve as
 * the callback for all of them.
 */
package app.vacancy.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.s_2;
import androidx.lifecycle.LiveData;
import androidx.paging.D_2;

import app.search.PositionOffset;
import app.search.model.ResultData;

import zaltafen.sdk.browser.UntypedDecoder;

import navigation.Navigable;

import profession.Profession;

import ru.melrivel.app2.components.models.vacancy.DataVacancy;
import ru.melrivel.app2.features.vacancy.ui.items.VacancyGroup;
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent;

public interface VacancyViewModelContract extends Navigable, s_2, VacancyListener, VacancyGroup.Listener {
    SingleLiveEvent getCallEvent();

    SingleLiveEvent getCloseEvent();

    SingleLiveEvent getFavoriteEvent();

    LiveData getPagingState();

    LiveData getPagingStateAlt();

    LiveData<ResultData<D_2<DataVacancy>>> getPagedList();

    SingleLiveEvent getShareEvent();

    SingleLiveEvent getApplyEvent();

    SingleLiveEvent<ResultData<DataVacancy>> getVacancyState();

    SingleLiveEvent<ResultData<DataVacancy>> getSimilarState();

    MutableLiveData getTitleState();

    MutableLiveData getSubtitleState();

    void setVacancy(DataVacancy dataVacancy);

    void setDialogData(UntypedDecoder dialogData);

    SingleLiveEvent getOpenChatEvent();

    SingleLiveEvent getMessageEvent();

    SingleLiveEvent getNavigateEvent();

    void setFilter(Profession profession);

    void onRefresh();

    void setPosition(int position);

    void setResult(ResultData<DataVacancy> result);

    void setSearchInfo(Profession profession);

    void setResumeInfo(PositionOffset positionOffset);

    void showErrorMessage(String message, Throwable error);

    boolean isFavorite();
}
