/*
 * Adapts an upstream flow by wrapping the downstream collector in one of four adapter collectors
 * and collecting the upstream into that wrapper. The constructor fixes the upstream, an extra
 * object and a kind. Each collect call reads the kind to pick the adapter and builds a new one
 * from the downstream collector and the extra. The type that extra must have depends on the kind,
 * and for kind 0 the upstream must also be a CallbackFlowBuilder.
 */
package app.analytics2;

import androidx.paging.K_2;
import androidx.paging.SeparatorsKt$insertEventSeparators$$inlined$map$1$2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.CallbackFlowBuilder;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import ru.melrivel.app2.shared.storage.other.OtherStorageImpl;
import ru.melrivel.app2.shared.storage.other.OtherStorageImpl$getRegionId$$inlined$map$1$2;
import ru.melrivel.app2.shared.storage.rating.RatingStorageImpl;
import ru.melrivel.app2.shared.storage.rating.RatingStorageImpl$getVacancySeenCount$$inlined$map$1$2;

import app.banner.items.StickyBannerEventListener;

public final class MappingFlow implements Flow {
    /**
     * Handed to the adapter collector. It must be a StickyBannerEventListener, K_2,
     * OtherStorageImpl or RatingStorageImpl, matching the kind, or the cast in collect throws
     * ClassCastException.
     */
    public final Object extra;
    public final Flow upstream;

    /**
     * Only 0, 1 and 2 have their own cases. Any other value, for example 3 or -1, takes the
     * default branch and uses the RatingStorageImpl adapter.
     */
    public final int kind;

    public MappingFlow(Flow upstream, Object lambda, int kind) {
        this.kind = kind;
        this.upstream = upstream;
        this.extra = lambda;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        int kind = this.kind;
        Object obj = this.upstream;
        switch (kind) {
            case 0:
                EventBatchCollector eventBatchCollector = new EventBatchCollector(flowCollector, (StickyBannerEventListener) this.extra);
                Object objCollect = ((CallbackFlowBuilder) obj).collect(eventBatchCollector, continuation);
                // The suspended marker has to be returned unchanged so the coroutine resumes
                // later. Any finished result is replaced by Unit, which is what collect returns
                // once done.
                if (objCollect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    objCollect = Unit.INSTANCE;
                }
                return objCollect;
            case 1:
                SeparatorsKt$insertEventSeparators$$inlined$map$1$2 separatorsKt$insertEventSeparators$$inlined$map$1$2 = new SeparatorsKt$insertEventSeparators$$inlined$map$1$2(flowCollector, (K_2) this.extra);
                Object objCollect2 = ((Flow) obj).collect(separatorsKt$insertEventSeparators$$inlined$map$1$2, continuation);
                if (objCollect2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    objCollect2 = Unit.INSTANCE;
                }
                return objCollect2;
            case 2:
                OtherStorageImpl$getRegionId$$inlined$map$1$2 otherStorageImpl$getRegionId$$inlined$map$1$2 = new OtherStorageImpl$getRegionId$$inlined$map$1$2(flowCollector, (OtherStorageImpl) this.extra);
                Object objCollect3 = ((Flow) obj).collect(otherStorageImpl$getRegionId$$inlined$map$1$2, continuation);
                if (objCollect3 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    objCollect3 = Unit.INSTANCE;
                }
                return objCollect3;
            // Catches every kind other than 0, 1 and 2, so a wrong kind fails only if extra is not
            // a RatingStorageImpl.
            default:
                RatingStorageImpl$getVacancySeenCount$$inlined$map$1$2 ratingStorageImpl$getVacancySeenCount$$inlined$map$1$2 = new RatingStorageImpl$getVacancySeenCount$$inlined$map$1$2(flowCollector, (RatingStorageImpl) this.extra);
                Object objCollect4 = ((Flow) obj).collect(ratingStorageImpl$getVacancySeenCount$$inlined$map$1$2, continuation);
                if (objCollect4 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    objCollect4 = Unit.INSTANCE;
                }
                return objCollect4;
        }
    }
}
