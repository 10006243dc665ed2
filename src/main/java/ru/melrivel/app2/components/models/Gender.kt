package ru.melrivel.app2.components.models

/**
 * В классе просто переменные пола
 */
object Gender {
    /**
     * Plain string constants for gender values, not an enum, so any other string passes through
     * unchecked.
     */
    const val GENDER_FEMALE = "female"
    const val GENDER_MALE = "male"

}
