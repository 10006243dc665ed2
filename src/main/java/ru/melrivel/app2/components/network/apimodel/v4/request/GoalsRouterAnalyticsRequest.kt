/*
 * An empty request class with no fields or members.
 */
package ru.melrivel.app2.components.network.apimodel.v4.request

class GoalsRouterAnalyticsRequest
