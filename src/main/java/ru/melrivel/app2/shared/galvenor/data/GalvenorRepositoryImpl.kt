/*
 * Implements MindboxRepository on top of the Galvenor SDK. authorizeCustomer and registerCustomer
 * both go through sendRequest, which differs only in which customer fields it fills and which
 * operation name it sends. getGalvenorUUID wraps GalvenorUuidProvider in a Single. It shares one
 * uuidRef between that provider, which writes the pending request id during subscribe, and the
 * ReleaseResourcesAction attached for dispose.
 */
package ru.melrivel.app2.shared.galvenor.data

import analytics.AnalyticsEvent
import android.content.Context
import authdata.AuthProvider
import cloud.galvenor.mobile_sdk.Galvenor
import io.reactivex.Completable
import io.reactivex.Single
import kotlin.jvm.internal.Ref
import repository.MindboxRepository
import rxactions.ReleaseResourcesAction
import usermodel.DataUser
import v2.RxFunctionGroup

class GalvenorRepositoryImpl(
    private val context: Context,
    private val authProvider: AuthProvider,
) : MindboxRepository {

    /**
     * Passing true picks the authorize branch, which sends only contact data and not the
     * customer's names.
     */
    override fun authorizeCustomer(user: DataUser): Completable = sendRequest(user, true)

    override fun trackEvent(event: AnalyticsEvent) {
        // Name and params are handed over as they are, with no mapping or filtering.
        Galvenor.c(context, event.eventName, event.params)
    }

    override fun registerCustomer(user: DataUser): Completable = sendRequest(user, false)

    override fun getGalvenorUUID(): Single<String> {
        // The ref's element stays null until subscribe runs, so disposal before subscription finds
        // no request id.
        val uuidRef = Ref.ObjectRef<String?>()
        return Single.create(GalvenorUuidProvider(uuidRef))
            .doOnDispose(
                ReleaseResourcesAction(uuidRef, 2)
            )
    }

    /**
     * Both branches build the same custom fields and operation shape. Only the register branch
     * adds last, first and patronymic names, and the operation name is either
     * Mobile.AuthorizeCustomer or Mobile.RegisterCustomer.
     */
    private fun sendRequest(
        user: DataUser,
        isAuthorize: Boolean
    ): Completable {
        // The melrivel.ru id comes from the auth data, and one Galvenor operation is built per id
        // value.
        val melrivelRuIds = ac.i_2(authProvider.getAuthData(), RxFunctionGroup(12))
        // The !! on melrivelRuId throws NullPointerException inside the request if a null id value
        // arrives.
        val requests = ac.e_2(melrivelRuIds) { melrivelRuId: String? ->
            val customFields = cloud.galvenor.mobile_sdk.models.operation.a_2(
                linkedMapOf(
                    "PersonID" to user.id.toString(),
                    "MelrivelRuID" to melrivelRuId!!
                )
            )
            // Only the first phone is sent, and it is null when phones is null or empty.
            val phone = user.phones?.firstOrNull()?.phoneNumber
            if (isAuthorize) {
                val customer = k4.e_2(
                    null, null, null, null, null, null, null,
                    user.email, phone, customFields, null, null
                )
                val operation = k4.g_2(
                    null, null, null, null, customer,
                    null, null, null, null, null, null, null, null, null
                )
                Galvenor.c(context, "Mobile.AuthorizeCustomer", operation)
            } else {
                val customer = k4.e_2(
                    null, null, null, null, null,
                    user.lastName, user.firstName, user.patronymic, null,
                    user.email, phone, customFields, null, null
                )
                val operation = k4.g_2(
                    null, null, null, null, customer,
                    null, null, null, null, null, null, null, null, null
                )
                Galvenor.c(context, "Mobile.RegisterCustomer", operation)
            }
        }
        return Wb.k_2(Wb.g_2(requests))
    }
}
