package ru.melrivel.app2.shared.storage.appdata;

/**
 * Интерфейс для управления данным приложения
 */
public interface AppDataStorage {

    /**
     * Флаг того, что нужно показать онбординг
     */
    boolean isOnboardingMustShow();

    /**
     * Флаг того, что нужно показать онбординг
     */
    void setOnboardingMustShow(boolean isOnboardingMustShow);

}
