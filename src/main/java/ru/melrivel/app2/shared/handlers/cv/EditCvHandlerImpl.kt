/*
 * Keeps the CV being edited in a LiveData and lets callers replace it: initDefaultCv builds a
 * starter CV from profile fields, updateCvByData sets a given CV, and onCleared resets it to null.
 * updateCvById loads nothing itself; it only passes the id to the callback registered through
 * setUpdateCvListener, so with no callback set the call does nothing.
 */
package ru.melrivel.app2.shared.handlers.cv

import androidx.lifecycle.MutableLiveData

import java.util.Date

import ru.melrivel.app2.components.models.phone.DataPhone
import ru.melrivel.app2.components.models.profile.DataEmail
import ru.melrivel.app2.components.network.models.cv.DataFullCv

class EditCvHandlerImpl : EditCvHandler {

    private var updateCvListener: ((id: Int?) -> Unit)? = null

    override val cvData: MutableLiveData<DataFullCv> by lazy { MutableLiveData<DataFullCv>() }

    override fun initDefaultCv(
        hiddenSurname: String?,
        name: String?,
        secondName: String?,
        surname: String?,
        birthDate: Date?,
        male: Boolean?,
        customPosition: String?,
        emails: List<DataEmail>?,
        phones: List<DataPhone>?
    ) {
        // Setting value must happen on the main thread. male maps true to 1, false to 0 and null
        // to null. Only the first email and phone are taken, and a null or empty list leaves that
        // field null. isHiddenSurname becomes 1 for any non-null hiddenSurname.
        cvData.value = DataFullCv(
            name = name,
            secondName = secondName,
            surname = surname,
            isMale = male?.let { if (it) 1 else 0 },
            birthDate = birthDate,
            offerEducationId = 3,
            salary = 0,
            email = emails?.firstOrNull()?.email,
            specializationIds = mutableListOf(DEFAULT_SPEC_ID),
            isBusinessTrip = 0,
            // relocation = 0: this version's DataFullCv has no relocation flag
            isAuto = false,
            isHiddenPersonal = 0,
            phone = phones?.firstOrNull()?.fullNumber,
            isHiddenSurname = if (hiddenSurname == null) 0 else 1
        )
    }

    override fun onCleared() {
        cvData.value = null
    }

    override fun setUpdateCvListener(updateCv: (id: Int?) -> Unit) {
        updateCvListener = updateCv
    }

    override fun updateCvByData(cv: DataFullCv) {
        cvData.value = cv.copy()
    }

    override fun updateCvById(id: Int?) {
        updateCvListener?.invoke(id)
    }

    private companion object {

        const val DEFAULT_SPEC_ID = 3
    }
}
