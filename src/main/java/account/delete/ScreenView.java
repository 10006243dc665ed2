package account.delete;

import androidx.lifecycle.LiveData;

import app.deleteuser.DeleteUserReason;

import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent;

/**
 * The delete-account reasons sheet's view model (DeleteAccountViewModelImpl), as
 * DeleteAccountReasonsBottomSheetDialogFragment uses it.
 */
public interface ScreenView {

    /**
     * Получение данного состояния экрана
     */
    LiveData<DeleteAccountUIState> getState();

    /**
     * Texts to show once each (a failed load or a delete without a reason).
     */
    SingleLiveEvent<String> getNavigationEvents();

    /**
     * Выбор причины
     */
    void onSelectReason(DeleteUserReason reason);

    /**
     * Изменение комментария
     */
    void onUserCommentChange(String comment);

    /**
     * Удаление аккаунта
     */
    void onDeleteAccountClick();
}
