/*
 * Logs the Mobile.CompanyShowPage operation, with the company name sent as a customer custom
 * field.
 */
package app.analytics.events

import app.filter.base.FilterLoggerBase
import cloud.galvenor.mobile_sdk.models.operation.CustomFields
import operation.OperationBody
import operation.OperationCustomer

data class CompanyShowPage(
    val companyName: String
) : FilterLoggerBase("Mobile.CompanyShowPage") {
    /**
     * The key here is "CompanyName", not the "company" key that the feedback-tab event uses.
     */
    override fun getConfig() = OperationBody(
        OperationCustomer(
            customFields = CustomFields(
                "CompanyName" to companyName
            )
        )
    )
}
