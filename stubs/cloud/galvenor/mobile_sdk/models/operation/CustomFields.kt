// Stand-in for the Galvenor mobile SDK (renamed package, served by no registry): named custom fields of an operation.
package cloud.galvenor.mobile_sdk.models.operation

data class CustomFields(val fields: Map<String, Any?>) {
    constructor(vararg pairs: Pair<String, Any?>) : this(linkedMapOf(*pairs))
}
