/*
 * Reads whether a user is blocked for spam, treating a null field as false.
 */
package ru.melrivel.app2.features.vacancy.presentation.vacancy

import j00.UserBlockInfo

class UserBlockedForSpamMapper : (UserBlockInfo) -> Boolean {
    override fun invoke(info: UserBlockInfo): Boolean =
        info.blockedForSpam ?: false
}
