/*
 * Request body holding the certificate items to remove, sent as certificateList.
 */
package ru.melrivel.app2.components.network.apimodel.v3.request

class ApiV3CvDeleteCertificateRequest(
    private val certificateList: List<ApiV3CvDeleteItemRequest>
)
