package ru.melrivel.app2.testenv

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.util.Base64
import org.robolectric.Shadows.shadowOf
import java.security.SecureRandom
import java.util.concurrent.ConcurrentHashMap

/**
 * Test environment only: a plain stand-in for Google Play services (package com.google.android.gms), a part of
 * a device that this host lacks. The real firebase-iid asks Play services for the app's push token
 * (play-services-cloud-messaging's Rpc: from version 12000000 on it binds Play services' service
 * "com.google.android.c2dm.intent.REGISTER" and sends the registration request as a Message to its Messenger,
 * answered to the request's replyTo with the same arg1). The stand-in declares the package with such a version
 * and answers the bind with its Messenger, which gives each instance id (the request's appid), sender and
 * scope a token of its own and keeps it ([tokens]).
 */
object FakePlayServices {
    const val PACKAGE = "com.google.android.gms"
    private const val VERSION = 12_451_000

    /** The tokens given: "appid|sender|scope" of the request to its token. */
    val tokens = ConcurrentHashMap<String, String>()

    /** Declares the package and its registration service on the device of the running test. */
    fun install(app: Application) {
        val info = PackageInfo().apply {
            packageName = PACKAGE
            @Suppress("DEPRECATION")
            versionCode = VERSION
            applicationInfo = ApplicationInfo().apply { packageName = PACKAGE }
        }
        shadowOf(app.packageManager).installPackage(info)
        val register = Intent("com.google.android.c2dm.intent.REGISTER").setPackage(PACKAGE)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            register, ComponentName(PACKAGE, FakePlayServices::class.java.name), Messenger(Registration()).binder
        )
    }

    /** The registration service: answers a token request with the token of its instance id, sender and scope. */
    private class Registration : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            val request = msg.data.getBundle("data") ?: Bundle.EMPTY
            val appId = request.getString("appid").orEmpty()
            val key = "$appId|${request.getString("sender")}|${request.getString("scope")}"
            val token = tokens.getOrPut(key) {
                val bytes = ByteArray(105).also { SecureRandom().nextBytes(it) }
                "$appId:APA91b" + Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
            }
            val answer = Bundle().apply { putString("registration_id", token) }
            msg.replyTo.send(Message.obtain().apply { arg1 = msg.arg1; data = Bundle().apply { putBundle("data", answer) } })
        }
    }
}
