/*
 * Recognizes and parses login redirect links. Callers test a Uri's host against the redirect host
 * constants, then read its code and scheme query parameters, either of which may be null.
 */
package ru.melrivel.app2.features.auth.utils

import android.net.Uri

object ZaltaFenAuthHelper {
    const val PARAM_SBER_AUTO_LOGIN_SCHEME = "zaltaFenRedirect"

    const val SBER_LOGIN_AUTO_REDIRECT_URL_HOST = "sberbank.auth.auto"
    /**
     * The host constants are embedded in these URLs, so isZaltaFenAuthLink matches links built
     * from either of them.
     */
    const val SBER_LOGIN_AUTO_REDIRECT_URL = "rabotaru://$SBER_LOGIN_AUTO_REDIRECT_URL_HOST"

    const val SBER_LOGIN_REDIRECT_URL_HOST = "sberbank.auth.v2"
    const val SBER_LOGIN_REDIRECT_URL = "rabotaru://$SBER_LOGIN_REDIRECT_URL_HOST"
    
    const val SBERBANK_SCOPE_VALUE = "openid name email mobile birthdate"
    const val SBERBANK_NONCE_VALUE = "n-0S6_WzA2Mj"

    fun isZaltaFenAuthLink(link: Uri): Boolean = when (link.host) {
        SBER_LOGIN_REDIRECT_URL_HOST, SBER_LOGIN_AUTO_REDIRECT_URL_HOST -> true
        else -> false
    }

    /**
     * Compares against one literal host rather than either redirect constant, so this check and
     * isZaltaFenAuthLink accept different links.
     */
    fun isZaltaFenAutoAuthLink(link: Uri): Boolean {
        return link.host == "zaltafen.login.auto"
    }

    fun getSberLoginCode(link: Uri): String? =
        link.getQueryParameter("code")

    fun getSberLoginScheme(link: Uri): String? =
        link.getQueryParameter(PARAM_SBER_AUTO_LOGIN_SCHEME)
}
