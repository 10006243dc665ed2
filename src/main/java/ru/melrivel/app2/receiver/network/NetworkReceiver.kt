package ru.melrivel.app2.receiver.network

import androidx.lifecycle.LiveData
import ru.melrivel.app2.components.models.DataNetwork

/**
 * Приёмник событий сети.
 */
interface NetworkReceiver {

    /**
     * Подключен ли сейчас интернет.
     */
    fun isNetworkConnected(): Boolean

    /**
     * Хранилище данных события о статусе сети.
     */
    val networkStateData: LiveData<DataNetwork>
}
