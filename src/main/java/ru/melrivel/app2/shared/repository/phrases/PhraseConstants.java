package ru.melrivel.app2.shared.repository.phrases;

import org.jetbrains.annotations.NotNull;

/**
 * Кейсы ключей, которые приходят с бека
 */
public final class PhraseConstants {

    /**
     * Single shared instance, though every member shown is static, so nothing needs to go through
     * it.
     */
    @NotNull
    public static final PhraseConstants INSTANCE = new PhraseConstants();

    /**
     * Подсказка для юзера на пароль ЛК
     */
    @NotNull
    public static final String PASSWORD_HINT = "APPLICANT_PASSWORD_HINT";
}
