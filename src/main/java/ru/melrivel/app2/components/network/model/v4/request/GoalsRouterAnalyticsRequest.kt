/*
 * Holds no fields or methods, so Gson serializes any instance as an empty object.
 */
package ru.melrivel.app2.components.network.model.v4.request

class GoalsRouterAnalyticsRequest
