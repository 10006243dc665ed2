/*
 * Keeps the latest push deep link in a BehaviorSubject, so late subscribers still receive it. A
 * null link is emitted as an empty Optional, which replaces the earlier value.
 */
package ru.melrivel.app2.shared.repository.push.deeplink

import io.reactivex.subjects.BehaviorSubject
import java.util.Optional

class PushDeepLinkRepositoryImpl : PushDeepLinkRepository {

    private val deepLinkSubject: BehaviorSubject<Optional<String>> = BehaviorSubject.create()

    override fun getDeepLinkObservable(): BehaviorSubject<Optional<String>> = deepLinkSubject

    override fun setDeepLinkString(deepLink: String?) {
        getDeepLinkObservable().onNext(Optional.ofNullable(deepLink))
    }

}
