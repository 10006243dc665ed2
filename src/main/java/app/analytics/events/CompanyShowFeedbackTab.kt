/*
 * Logs the Mobile.CompanyShowFeedback operation with the company name as a customer custom field.
 * FilterLoggerBase gets the operation name, and getConfig builds the body.
 */
package app.analytics.events

import app.filter.base.FilterLoggerBase
import cloud.galvenor.mobile_sdk.models.operation.CustomFields
import operation.OperationBody
import operation.OperationCustomer

data class CompanyShowFeedbackTab(
    val companyName: String
) : FilterLoggerBase("Mobile.CompanyShowFeedback") {
    /**
     * Sends companyName under the "company" custom field, matching ZalneViaAdd's field
     * name.
     */
    override fun getConfig() = OperationBody(
        OperationCustomer(
            customFields = CustomFields(
                "company" to companyName
            )
        )
    )
}
