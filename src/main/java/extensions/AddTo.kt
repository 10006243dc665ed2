package extensions

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Keeps [disposable] in this holder (`disposables addTo subscription`), so it is disposed
 * together with the holder; false when the holder is already disposed (the subscription is then
 * disposed at once).
 */
infix fun CompositeDisposable.addTo(disposable: Disposable): Boolean = add(disposable)
