/*
 * Bundle keys that LoginActivityArgs writes and reads for its first two arguments.
 */
package ru.melrivel.app2.features.authorization.ui.login.activity

const val ARG_FOR_VACANCY = "forVacancy"
const val ARG_VACANCY_ID = "vacancy_id"
