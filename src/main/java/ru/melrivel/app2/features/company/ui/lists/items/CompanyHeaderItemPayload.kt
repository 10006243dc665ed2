/*
 * Two enum values used as payloads for the company header list item.
 */
package ru.melrivel.app2.features.company.ui.lists.items

enum class CompanyHeaderItemPayload {
    LOADING_SUB,
    CANCEL_LOADING_SUB,
}
