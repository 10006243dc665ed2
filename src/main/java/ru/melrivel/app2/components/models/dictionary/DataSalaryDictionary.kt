/*
 * Pairs a numeric salary limit with its text form; a plain class, so equality is by identity.
 */
package ru.melrivel.app2.components.models.dictionary

class DataSalaryDictionary(

        /**
         * Зарплата цифрой
         */
        @get:JvmName("getLimitDigit")
        val limitDigit: Int,

        /**
         * Зарплата строкой
         */
        @get:JvmName("getLimitString")
        val limitString: String
)
