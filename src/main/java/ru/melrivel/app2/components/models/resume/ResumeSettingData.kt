package ru.melrivel.app2.components.models.resume

/**
 * Every field defaults to null, so null here means "not given" rather than false.
 */
data class ResumeSettingData(
    //Видимость резюме
    val visibility: VisibilitySetting? = null,
    //скрывать имя/фамилию
    val isHiddenSurname: Boolean? = null,
    //скрывать дату рождения
    val isHiddenBirthdate: Boolean? = null,
    //скрывать личную информацию
    val isHiddenPersonal: Boolean? = null,
    //скрывать информацию о последнем месте работы
    val isHiddenLastWorkplace: Boolean? = null
)
