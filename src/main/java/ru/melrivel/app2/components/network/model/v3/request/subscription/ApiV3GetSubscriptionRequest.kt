/*
 * Declares an empty class with no properties or members.
 */
package ru.melrivel.app2.components.network.model.v3.request.subscription

class ApiV3GetSubscriptionRequest
