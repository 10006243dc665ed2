package account.delete;

import androidx.lifecycle.LiveData;

import app.deleteuser.DeleteUserReason;

import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent;

public interface ScreenView {

    /**
     * Получение данного состояния экрана
     */
    LiveData<DeleteAccountUIState> getState();

    /**
     * Events are delivered through SingleLiveEvent, so each navigation is meant to be handled once
     * rather than replayed to a new observer.
     */
    SingleLiveEvent getNavigationEvents();

    /**
     * Показ toast
     */
    void showToast(String toastMessage);

    /**
     * Показ сообщения
     */
    void showMessage(DeleteUserReason reason);

    /**
     * Повторная попытка
     */
    void retry();
}
