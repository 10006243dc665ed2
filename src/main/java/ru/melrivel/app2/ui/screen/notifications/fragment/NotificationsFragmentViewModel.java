package ru.melrivel.app2.ui.screen.notifications.fragment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.components.models.notifications.DataNotify;
import ru.melrivel.app2.shared.core.vm.BaseViewModel;

/**
 * State of the notifications screen: the notification list, an empty-list flag, stored
 * notifications and subscription clicks.
 */
public interface NotificationsFragmentViewModel extends BaseViewModel {

    /**
     * Both notification lists are exposed as MutableLiveData and can be written by callers.
     */
    @NotNull
    MutableLiveData<List<DataNotify>> getNotifyData();

    @NotNull
    MutableLiveData<Boolean> getNotifyListIsEmpty();

    @NotNull
    MutableLiveData<List<DataNotify>> getNotifyStorage();

    /**
     * Событие клика по подписке
     */
    @NotNull
    LiveData<Long> getSubClick();

    /**
     * Экран показан пользователю
     */
    void screenViewed();

    /**
     * Пользователь кликнул на итем
     * @param id идентификатор чата
     */
    void openChat(final int id);

    /**
     * Пользователь кликнул на итем
     * @param id идентификатор подписки
     */
    void openSubNewVacancy(final int id);

    /**
     * Получить список уведомлений
     */
    void getNotify();

}
