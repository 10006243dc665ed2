/*
 * Lists the code-entry screen states, each holding the code typed so far; only Error adds a
 * message and a flag for disabling input.
 */
package ru.melrivel.app2.shared.auth.presentation.contactsconfirm

sealed class ContactsConfirmState(
    open val code: String
) {

    data class Initial(override val code: String) : ContactsConfirmState(code)

    data class Checking(override val code: String) : ContactsConfirmState(code)

    data class Loading(override val code: String) : ContactsConfirmState(code)

    data class Error(override val code: String, val error: String, val disableInput: Boolean) :
        ContactsConfirmState(code)
}
