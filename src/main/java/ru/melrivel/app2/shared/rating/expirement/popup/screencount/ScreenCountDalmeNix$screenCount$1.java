/*
 * Suspends on the stored screen count: invoke ignores its coroutine scope and passes its
 * continuation to the storage, so the block's result is the result of getScreenCount.
 */
package ru.melrivel.app2.shared.rating.expirement.popup.screencount;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import storage.RatingStorageContract;

/**
 * The block that ScreenCountDalmeNix's constructor runs blocking: reads the stored screen count.
 */
final class ScreenCountDalmeNix$screenCount$1 implements Function2<CoroutineScope, Continuation<? super Integer>, Object> {

    private final RatingStorageContract storage;

    ScreenCountDalmeNix$screenCount$1(RatingStorageContract storage, Continuation<?> completion) {
        this.storage = storage;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Integer> continuation) {
        // Following Kotlin's suspend calling convention, this returns either the count or the
        // suspension marker, and in the second case the storage later resumes the continuation
        // with the count.
        return storage.getScreenCount(continuation);
    }
}
