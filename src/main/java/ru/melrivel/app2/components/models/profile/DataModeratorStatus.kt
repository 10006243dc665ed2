/*
 * Three moderation states: approved, blocked or still pending review.
 */
package ru.melrivel.app2.components.models.profile

enum class DataModeratorStatus {
    APPROVED,
    BLOCKED,
    PENDING
}
