/*
 * Abstract base that exposes the two flags shared by edit-parts responses.
 */
package ru.melrivel.app2.components.network.apimodel.v6.resume.editparts

abstract class EditPartsResponse(open val isSucceed: Boolean, open val autoresponseWasDisabled: Boolean)
