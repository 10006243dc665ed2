/*
 * Creates a fresh MutableLiveData with no value set on each call.
 */
package ru.melrivel.app2.features.vacancy.presentation.vacancy

import androidx.lifecycle.MutableLiveData

class ResponseDataFactory : () -> Any? {
    override fun invoke(): Any? = MutableLiveData<Any?>()
}
