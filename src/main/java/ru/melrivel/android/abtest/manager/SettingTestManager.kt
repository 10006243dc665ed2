package ru.melrivel.android.abtest.manager

import androidx.annotation.WorkerThread
import ru.melrivel.android.abtest.models.InitializeResult
import ru.melrivel.android.abtest.models.SettingModel
import ru.melrivel.android.abtest.service.base.SettingService

/**
 * Выполняет методы для работы с AB тестов
 */
public interface SettingTestManager {
    /**
     * Список тестов, которые подгружены из локального файла.
     */
    public val listSetting: List<SettingModel>

    /**
     * Список сервисов, которые используются для получения информации о тестах.
     */
    public val listServices: List<SettingService>

    /**
     * Включение дебаг информации во всех сервисах
     */
    public fun setDebugLog(enabled: Boolean)

    /**
     * Включение теста из списка тестов
     */
    public fun enableTest(nameTest: String, variableToEnable: String)

    /**
     * Запуск и инициализация тестов
     */
    @WorkerThread
    public fun initialize(): InitializeResult
}
