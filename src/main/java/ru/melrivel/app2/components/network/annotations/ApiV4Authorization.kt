package ru.melrivel.app2.components.network.annotations

/**
 * Аннотация для запросов с авторизацией
 * [required] - true если обязательна авторизация
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class ApiV4Authorization(val required: Boolean = false)
