/*
 * Class with no fields or members, so its instances carry no data.
 */
package ru.melrivel.app2.components.network.apimodel.v4.autoresponse

class ApiV6AutoresponseTextRequest
