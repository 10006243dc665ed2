/*
 * Declares the view model for a chat tied to a vacancy respond. It exposes mutable LiveData for
 * the vacancy, the extra respond info and the message list, loads and posts messages by an int
 * request type, and returns CV and user ids that may be null.
 */
package ru.melrivel.app2.ui.screen.vacancyrespondchat.fragment;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.melrivel.app2.components.models.chat.DataChatMessage;
import ru.melrivel.app2.components.models.vacancy.DataVacancy;
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3VacancyResponseAdditionalInfo;
import ru.melrivel.app2.shared.core.vm.BaseViewModel;

public interface VacancyRespondChatFragmentViewModel extends BaseViewModel {

    @NotNull
    MutableLiveData<DataVacancy> getVacancy();

    @NotNull
    MutableLiveData<ApiV3VacancyResponseAdditionalInfo> getInfo();

    @NotNull
    MutableLiveData<List<DataChatMessage>> getMessages();

    void getChatMessages(int requestType);

    /**
     * Takes the same kind of requestType as getChatMessages, plus message text that must not be
     * null.
     */
    void postMessageSelector(int requestType, @NotNull String message);

    /**
     * Both ids may be null, so check them before use.
     */
    @Nullable
    Integer getCvId();

    @Nullable
    Integer getUserId();
}
