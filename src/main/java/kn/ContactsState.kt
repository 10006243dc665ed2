package kn

import androidx.lifecycle.MutableLiveData
import `in`.ContactData

/**
 * What the contacts screens show: the contact data being edited and the contacts the user already
 * has to pick from. Shared by the screens of one wizard run; the first step resets it.
 */
class ContactsState {
    val data = MutableLiveData(ContactData())
    val items = MutableLiveData<List<ContactData>>(emptyList())
}
