package rxutils

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Keeps the subscription in the holder, so it is disposed together with it.
 */
fun addDisposable(disposables: CompositeDisposable, disposable: Disposable) {
    disposables.add(disposable)
}

@JvmName("addDisposableTo")
fun CompositeDisposable.addDisposable(disposable: Disposable) {
    add(disposable)
}
