/*
 * Keeps one shared push client instance and runs its startup and refresh in coroutines on that
 * instance's scope. initialize stores the instance and handles incoming data from local storage.
 * It then validates, and in the validation callback registers lifecycle callbacks, reports
 * notification state and starts subscription. update starts the arbiter and runs the use case,
 * then validates and asks the subscription component to update. Most collaborators are lazy and
 * are built from the same config.
 */
package com.vk.push.clientsdk

import android.util.Log
import parser.IncomingMessageParser
import lifecycle.LifecycleCallbacks
import com.vk.push.clientsdk.arbiter.Arbiter
import com.vk.push.clientsdk.arbiter.ArbiterState
import com.vk.push.clientsdk.domain.usecase.UseCase
import com.vk.push.clientsdk.incoming.IncomingHandler
import com.vk.push.clientsdk.push.PushRepository
import com.vk.push.clientsdk.push.storage.LocalStorage
import logging.SdkLogger
import ct.g_2
import i0.f0_2
import kotlinx.coroutines.launch
import sh.j0_2
import result.ResultHolder
import config.ClientConfig
import a5.a_2

internal class VkpnsClientSdk(val config: ClientConfig) {

    private val context = config.application

    private val logger: SdkLogger = config.logger

    private val eventTracker = config.eventTracker

    private val pushRepository by lazy { PushRepository(config.logger, config.name) }

    private val storage by lazy { LocalStorage(context) }

    /**
     * NONE mode does no locking, so the first access should come from one thread at a time.
     */
    private val lifecycleCallbacks by lazy(LazyThreadSafetyMode.NONE) { LifecycleCallbacks(eventTracker) }

    private val incomingHandler by lazy { IncomingHandler(IncomingMessageParser(context, logger), logger) }

    private val arbiterState by lazy { ArbiterState(config.application) }

    private val arbiter by lazy { Arbiter(config, arbiterState) }

    private val useCase by lazy { UseCase(config, arbiter) }

    /**
     * Both components call useCase(false) only when they need it, so the shared use case and
     * arbiter are built on that first call rather than at construction.
     */
    private val subscribeComponent by lazy { SubscribeComponent(incomingHandler, { useCase(false) }, pushRepository, storage, logger) }

    private val validationComponent by lazy { ValidationComponent(incomingHandler, { useCase(false).token }, logger) }

    private val scope = a_2.f(j0_2.a)

    companion object {

        // Only initialize sets this, and nothing here clears it; update reads it without locking.
        private var instance: VkpnsClientSdk? = null

        fun update() {
            val sdk = instance
            // Calling update before initialize only logs a warning and returns instead of
            // throwing.
            if (sdk == null) {
                Log.w("VkpnsClientSdk", "Client SDK has not initialized")
                return
            }
            checkNotNull(sdk) { "Client SDK is not initialized" }

            sdk.logger.info("Update master", null)
            sdk.scope.launch {
                sdk.arbiter.start()
                sdk.useCase(true)
                sdk.validationComponent.validate(sdk.context) {
                    startLifecycleAndCheckNotifications(sdk)
                    val holder = ResultHolder<String>()
                    checkNotNull(instance) { "Client SDK is not initialized" }.subscribeComponent.update(holder)
                }
            }
        }

        @Synchronized
        fun initialize(config: ClientConfig) {
            // A second initialize throws, so there is only one instance.
            if (instance != null) {
                throw IllegalStateException("Client SDK has been already initialized")
            }
            // The instance is stored before the coroutine starts, so an update called meanwhile
            // finds it.
            val sdk = VkpnsClientSdk(config).also { instance = it }
            sdk.scope.launch {
                sdk.incomingHandler.handle(LocalStorage(sdk.context))
                sdk.validationComponent.validate(sdk.context) {
                    startLifecycleAndCheckNotifications(sdk)
                    sdk.subscribeComponent.start()
                }
            }
        }

        private fun startLifecycleAndCheckNotifications(sdk: VkpnsClientSdk) {
            // Unregistering first stops the same callbacks from being registered twice when both
            // initialize and update reach this step.
            sdk.context.unregisterActivityLifecycleCallbacks(sdk.lifecycleCallbacks)
            sdk.context.registerActivityLifecycleCallbacks(sdk.lifecycleCallbacks)
            // The value is the result of areNotificationsEnabled, sent as the string true or
            // false.
            sdk.eventTracker.c(
                "CheckAppCanShowNotificationEvent",
                g_2.j(Pair("is_app_can_show_notification", f0_2(sdk.context).a.areNotificationsEnabled().toString()))
            )
        }
    }
}
