package ru.melrivel.app2.features.resume.create.ui.generalinfo

/**
 * The constructor parameter is not a property, so the string given to each constant cannot be read
 * back from it; only name and ordinal are available.
 */
enum class ResumeGeneralInfoField(val apiKey: String) {
    /** имя */
    FIRST_NAME("first_name"),

    /** отчество */
    SECOND_NAME("middle_name"),

    /** фамилия */
    SURNAME("last_name"),

    /** электронная почта */
    EMAIL("email"),

    /** телефон */
    PHONE("phone"),

    /** пол */
    GENDER("gender"),

    /** дата рождения */
    BIRTHDATE("birth_at"),

    /** город */
    CITY("region"),

    /** станция метро */
    METRO_STATION("subway_stations"),

    /** гражданство */
    CITIZENSHIP("citizenship");

    companion object {
        /** The fields an API error can name (by [apiKey]). */
        val apiFields: List<ResumeGeneralInfoField> = entries
    }
}
