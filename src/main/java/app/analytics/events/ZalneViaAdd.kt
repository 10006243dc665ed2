package app.analytics.events

import app.filter.base.FilterLoggerBase
import cloud.galvenor.mobile_sdk.models.operation.CustomFields
import operation.OperationBody
import operation.OperationCustomer

data class ZalneViaAdd(
    val companyName: String
) : FilterLoggerBase("Mobile.ZalneViaAdd") {
    /**
     * Sends companyName under the "company" custom field for the ZalneViaAdd operation.
     */
    override fun getConfig() = OperationBody(
        OperationCustomer(
            customFields = CustomFields(
                "company" to companyName
            )
        )
    )
}
