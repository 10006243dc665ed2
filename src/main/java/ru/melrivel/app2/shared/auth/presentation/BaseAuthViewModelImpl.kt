/*
 * Gives auth view models their analytics parameters: a map that holds the screen source when one
 * is given, and a function that builds a contact_type map, which is empty for null.
 */
package ru.melrivel.app2.shared.auth.presentation

import ru.melrivel.app2.shared.auth.domain.entity.LoginContactType
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl

abstract class BaseAuthViewModelImpl(source: String?) : BaseViewModelImpl() {
    protected open val params: Map<String, Any> = source?.let { mapOf("source" to source) } ?: mapOf()

    protected open val paramsWithContactType: (LoginContactType?) -> Map<String, Any> = { contactType ->
        contactType?.let { mapOf("contact_type" to contactType) } ?: mapOf()
    }
}
