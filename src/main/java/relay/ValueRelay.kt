package relay

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject

/**
 * Holds the latest value and hands it to every new subscriber, then each later one. Unlike a
 * subject it never ends: accept (or onNext, or setting value) only pushes a new value.
 */
class ValueRelay<T> private constructor(private val subject: BehaviorSubject<T>) : Observable<T>(), Consumer<T> {

    /** A relay with no value yet; subscribers get the first value accepted. */
    constructor() : this(BehaviorSubject.create<T>())

    override fun subscribeActual(observer: Observer<in T>) {
        subject.subscribe(observer)
    }

    /** Rx streams carry no null, so a null value is refused here as by any subject. */
    override fun accept(value: T) {
        subject.onNext(value!!)
    }

    fun onNext(value: T) = accept(value)

    /** The latest value, or null before the first one. */
    fun current(): T? = subject.value

    var value: T?
        get() = subject.value
        set(value) {
            value?.let { accept(it) }
        }

    companion object {
        @JvmStatic
        fun <T> create(): ValueRelay<T> = ValueRelay()

        @JvmStatic
        fun <T> create(defaultValue: T): ValueRelay<T> = createDefault(defaultValue)

        /** A relay that starts with defaultValue. */
        @JvmStatic
        fun <T> createDefault(defaultValue: T): ValueRelay<T> =
            ValueRelay(BehaviorSubject.createDefault(defaultValue))
    }
}
