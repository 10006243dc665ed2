package ru.melrivel.app2.domain.enums;

import ru.melrivel.app2.R;

/**
 * Резюме: Типы валидации обязательных полей Языка и Уровня владения
 * [errorRes] - строки с текстовыми описаниями ошибок валидации
 */
public enum ErrorType {
    /**
     * Each constant ties a validation failure to the string resource shown to the user. Renaming
     * or removing one breaks every caller that selects it by name.
     */
    EMPTY_NATIVE_LANGUAGE(R.string.error_empty_native_language),
    WRONG_NATIVE_LANGUAGE(R.string.error_wrong_native_language),
    EMPTY_FOREIGN_LANGUAGE(R.string.error_empty_foreign_language),
    WRONG_FOREIGN_LANGUAGE(R.string.error_wrong_foreign_language),
    EMPTY_FOREIGN_LANGUAGE_LEVEL(R.string.error_empty_foreign_language_level),
    WRONG_FOREIGN_LANGUAGE_LEVEL(R.string.error_wrong_foreign_language_level);

    /**
     * Android string resource id, meant to be passed to getString or a similar resource lookup. It
     * is not an index into this enum.
     */
    public final int errorRes;

    ErrorType(int errorRes) {
        this.errorRes = errorRes;
    }

    public final int getErrorRes() {
        return errorRes;
    }
}
