/*
 * Request type with no fields that carries no data of its own.
 */
package ru.melrivel.app2.components.network.apimodel.v3.request.subscription

class ApiV3GetSubscriptionRequest
