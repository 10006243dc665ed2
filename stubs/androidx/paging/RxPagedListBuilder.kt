// Replacement for androidx.paging:paging-rxjava2 (no version served): RxPagedListBuilder over paging 3.3.6's PagedList.Builder.
package androidx.paging

import android.os.Handler
import android.os.Looper
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executor

/**
 * PagedLists of the data sources that [dataSourceFactory] makes: one at subscription and a new one each
 * time the current data source is invalidated. Each is built on the io scheduler, since building loads
 * the first page and waits for it; the lists notify on the main thread and fetch on the io scheduler.
 */
class RxPagedListBuilder<Key : Any, Value : Any>(
    private val dataSourceFactory: DataSource.Factory<Key, Value>,
    private val config: PagedList.Config
) {

    fun buildObservable(): Observable<PagedList<Value>> = Observable.create<PagedList<Value>> { emitter ->
        val main = Handler(Looper.getMainLooper())
        fun next() {
            val dataSource = dataSourceFactory.create()
            dataSource.addInvalidatedCallback { if (!emitter.isDisposed) Schedulers.io().scheduleDirect { next() } }
            val list = PagedList.Builder(dataSource, config)
                .setNotifyExecutor(Executor { main.post(it) })
                .setFetchExecutor(Executor { Schedulers.io().scheduleDirect(it) })
                .build()
            if (!emitter.isDisposed) emitter.onNext(list)
        }
        next()
    }.subscribeOn(Schedulers.io())
}
