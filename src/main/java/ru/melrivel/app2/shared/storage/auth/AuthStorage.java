package ru.melrivel.app2.shared.storage.auth;

import org.jetbrains.annotations.Nullable;

import ru.melrivel.app2.components.models.token.DataApiV3Token;

/**
 * Stores the saved v3 and v4 tokens and the Uid. Every getter may return null when nothing is
 * stored, and every setter accepts null.
 */
public interface AuthStorage {

    /**
     * Получение сохраненного v3Token
     */
    @Nullable
    DataApiV3Token getV3Token();

    /**
     * Сохранение v3Token
     */
    void setV3Token(@Nullable DataApiV3Token value);

    /**
     * Получение сохраненного v4Token
     */
    @Nullable
    String getV4Token();

    /**
     * Сохранение v4Token
     */
    void setV4Token(@Nullable String value);

    /**
     * Получение сохраненного Uid
     */
    @Nullable
    String getUid();

    /**
     * Сохранение Uid
     */
    void setUid(@Nullable String value);

    /**
     * Сохранение согласий пользователя (передача данных, рассылки)
     */
    void saveAgreements(boolean agreed, boolean notified);
}
