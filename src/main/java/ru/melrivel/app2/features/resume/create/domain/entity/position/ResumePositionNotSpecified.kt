package ru.melrivel.app2.features.resume.create.domain.entity.position

/**
 * Ошибка указывает, что у резюме не указан заголовок (должность желаемого места работы).
 * */
class ResumePositionNotSpecified: Exception()
