package ru.melrivel.app2.shared.core.vm;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.components.network.apimodel.v3.response.error.ApiV3Error;
import ru.melrivel.app2.components.network.apimodel.v4.response.error.ApiV4ErrorResponse;
import ru.melrivel.app2.shared.analytics.AnalyticWrapper;
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent;
import ru.melrivel.app2.shared.core.receiver.network.NetworkReceiver;

/**
 * Базовый интерфейс ViewModel
 */
public interface BaseViewModel {

    /**
     * Выполняется при создании экрана.
     */
    void onViewCreated();

    /**
     * Выполняется при уничтожении связанной с ViewModel View.
     */
    void onDestroyView();

    /**
     * Признак активности процесса фоновой операции.
     */
    @NotNull
    LiveData<Boolean> isLoading();

    /**
     * Данные об ошибке, произошедшей в процессе фоновой операции.
     */
    @NotNull
    SingleLiveEvent<Throwable> getErrorData();

    /**
     * Ошибка API v3.
     */
    @NotNull
    SingleLiveEvent<ApiV3Error> getApiV3Error();

    /**
     * Ошибка API v4.
     *
     * @return Ошибка API v4.
     */
    @NotNull
    SingleLiveEvent<ApiV4ErrorResponse> getApiV4Error();

    /**
     * Данные о событии об ошибке, требующие вывода в виде сообщения на View.
     */
    @NotNull
    SingleLiveEvent<Integer> getErrorMessage();

    /**
     * Ресивер состояния сети.
     */
    @NotNull
    NetworkReceiver getNetworkReceiver();

    /**
     * Признак включения в макет процесса оверлея на уровне фрагмента для блокировки View.
     */
    boolean getFragmentOverlayEnabled();

    /**
     * Обёртка для аналитики.
     */
    @NotNull
    AnalyticWrapper getAnalyticWrapper();
}
