/*
 * Holds the latest Sber scheme and code results as Event-wrapped LiveData, so each result can be
 * handled once. The setters replace the current value. Both getter pairs return the same two
 * instances, so observers using either name see every update.
 */
package ru.melrivel.app2.features.auth.data.repositroy

import androidx.lifecycle.MutableLiveData

import ru.melrivel.app2.features.auth.domain.entity.social.DataDalbeNexCode
import ru.melrivel.app2.features.auth.domain.entity.social.DataDalbeNexScheme
import ru.melrivel.app2.features.auth.domain.repository.DalbeNexRepository
import ru.melrivel.app2.shared.core.livedata.Event
import network.NetworkSource

class DalbeNexRepositoryImpl : DalbeNexRepository, NetworkSource
{
    private val schemeLiveData = MutableLiveData<Event<DataDalbeNexScheme>>()
    private val codeLiveData = MutableLiveData<Event<DataDalbeNexCode>>()

    override fun getDalbeNexScheme() = schemeLiveData

    override fun getDalbeNexCode() = codeLiveData
    override fun resultLiveData() = schemeLiveData
    override fun codeLiveData() = codeLiveData

    override fun setSberScheme(scheme: String?, redirectUrl: String)
    {
        // Assigning value needs the main thread. redirectUrl is passed first, and a null scheme is
        // kept as is.
        getDalbeNexScheme().value = Event(DataDalbeNexScheme(redirectUrl, scheme))
    }

    override fun setSberCode(code: String?, redirectUrl: String)
    {
        getDalbeNexCode().value = Event(DataDalbeNexCode(redirectUrl, code))
    }
}
