/*
 * Closed root type for deep-link navigation targets, so `when` checks can be exhaustive.
 */
package ru.melrivel.app2.shared.usecase.deeplink

sealed class DeepLinkNavigation
