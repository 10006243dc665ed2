package ru.melrivel.app2.components.services.google.location

/**
 * Each priority carries the same number as both priorityCode and accuracyCode, so either field can
 * be passed where a numeric location priority is expected; the values 100, 102, 104 and 105 are
 * not consecutive.
 */
enum class LocationRequestPriority(val priorityCode: Int, val accuracyCode: Int) {

    /**
     * Позволяет получать данные о местоположении, насколько это возможно
     * точно средствами определения местоположения на устройстве. Это
     * самый точный режим на устройстве, но при этом и более энергозатратный.
     */
    HIGH_ACCURACY(100, 100),

    /**
     * Постарается получить местоположение с точностью до блока или
     * пары кварталов, что соответствует точности около 100 метров.
     * Ожидается, что при использовании данного приоритета потребление
     * энергии будет значительно ниже, чем при запросе PRIORITY_HIGH_ACCURACY.
     */
    BALANCED_POWER_ACCURACY(102, 102),

    /**
     * Устанавливает приоритет на минимальное потребление
     * энергии, ценой уменьшения точности определения местоположения.
     * Вероятно, будет получено местоположение с точностью до
     * европейского города, что соответствует точности около 10 км.
     */
    LOW_POWER(104, 104),

    /**
     * В этом режиме запросы не могут вызывать определение позиции.
     * Вы будете получать уведомления о позиции в результате запросов, созданных другими приложениями.
     */
    NO_POWER(105, 105);

    companion object {
        /** The priority with this code, or null when none has it. */
        fun fromCode(code: Int): LocationRequestPriority? = values().find { it.priorityCode == code }

        /** The code itself when a priority has it, else [default]. */
        fun find(code: Int, default: Int): Int = fromCode(code)?.priorityCode ?: default
    }
}
