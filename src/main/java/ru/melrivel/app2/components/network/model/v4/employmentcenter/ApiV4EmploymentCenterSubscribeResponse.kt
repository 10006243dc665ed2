/*
 * Subscription reply that carries one boolean success flag from the server.
 */
package ru.melrivel.app2.components.network.model.v4.employmentcenter

data class ApiV4EmploymentCenterSubscribeResponse(val success: Boolean)
