package kn

import `in`.ContactData
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Keeps the contacts the server has accepted for the resume being created, so that the later
 * wizard steps and the resume itself start from them.
 */
class ContactsRepository {
    val store = MutableStateFlow(ContactData())
}
