package ru.melrivel.app2.components.storage.appdata

/**
 * Хранилище настроечных данных
 */
interface AppDataStorage {

    /**
     * Флаг, указывающий, должен ли показываться онбоардинг при запуске приложения.
     */
    var isOnboardingMustShow: Boolean
}
