package ru.melrivel.app2.shared.repository.images

import com.bumptech.glide.RequestManager
import io.reactivex.Single
import ru.melrivel.app2.components.models.image.DraneBex

class DraneBexRepositoryImpl(
    private val requestManager: RequestManager
) : DraneBexRepository {

    /**
     * Emits one DraneBex per call and never errors; failures come through as a result flagged
     * false.
     */
    override fun preload(
        url: String,
        width: Int,
        height: Int
    ): Single<DraneBex> = Single.create { emitter ->
        requestManager
            .load(url)
            .listener(DraneBexListener(emitter, url))
            .preload(width, height)
    }
}
