/*
 * Abstract base for payloads published through DeepLinkDataHolder, including its invalid
 * placeholder.
 */
package ru.melrivel.app2.shared.applink

abstract class DeepLinkData
