package ru.melrivel.app2.ui.screen.notifications.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import ru.melrivel.app2.components.models.notifications.DataNotify
import ru.melrivel.app2.shared.core.vm.BaseViewModel

/**
 * State of the notifications screen: the notification list, an empty-list flag, stored
 * notifications and subscription clicks.
 */
interface NotificationsFragmentViewModel : BaseViewModel {

    /**
     * Both notification lists are exposed as MutableLiveData and can be written by callers.
     */
    val notifyData: MutableLiveData<List<DataNotify>>

    val notifyListIsEmpty: MutableLiveData<Boolean>

    val notifyStorage: MutableLiveData<List<DataNotify>>

    /**
     * Событие клика по подписке
     */
    val subClick: LiveData<Long>

    /**
     * Экран показан пользователю
     */
    fun screenViewed()

    /**
     * Пользователь кликнул на итем
     * @param id идентификатор чата
     */
    fun openChat(id: Int)

    /**
     * Пользователь кликнул на итем
     * @param id идентификатор подписки
     */
    fun openSubNewVacancy(id: Int)

    /**
     * Получить список уведомлений
     */
    fun getNotify()

}
