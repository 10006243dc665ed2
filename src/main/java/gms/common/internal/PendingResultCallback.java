/*
 * Bridges a status callback to a TaskCompletion. When status.b is zero or less, it takes the
 * finished value from the BasePendingResult, runs it through the ResultConverter and sets it as
 * the task result. Otherwise it sets the exception built by ApiExceptions.fromStatus. The pending
 * result can be consumed once, which the checks on its g flag enforce.
 */
package gms.common.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.concurrent.TimeUnit;

import api.ApiResult;
import api.PendingOperation;
import apiinternal.ResultHook;
import errors.ApiExceptions;
import tasks.TaskCompletion;

public final class PendingResultCallback implements PendingOperation.StatusListener {
    public final BasePendingResult pendingResult;
    public final TaskCompletion callback;
    public final ResultConverter resultConverter;

    public PendingResultCallback(BasePendingResult basePendingResult, TaskCompletion taskCompletion, ResultConverter resultConverter) {
        this.pendingResult = basePendingResult;
        this.callback = taskCompletion;
        this.resultConverter = resultConverter;
    }

    @Override
    public final void onResult(Status status) {
        if (status.b <= 0) {
            BasePendingResult result = this.pendingResult;
            TimeUnit unit = TimeUnit.MILLISECONDS;
            Preconditions.checkState("Result has already been consumed.", !result.g);
            try {
                // The wait uses a zero timeout. If it returns false, result.c(Status.i) is called;
                // an interrupt leads to result.c(Status.g) instead.
                if (!result.b.await(0L, unit)) {
                    result.c(Status.i);
                }
            } catch (InterruptedException e) {
                result.c(Status.g);
            }
            Preconditions.checkState("Result is not ready.", result.d());
            ApiResult value;
            // The consumed and ready checks are repeated under result.a because the state may have
            // changed between the first checks and taking the lock. The value is cleared and g set
            // to true in the same block, so a second caller fails the consumed check.
            synchronized (result.a) {
                Preconditions.checkState("Result has already been consumed.", !result.g);
                Preconditions.checkState("Result is not ready.", result.d());
                value = result.e;
                result.e = null;
                result.g = true;
            }
            if ((ResultHook) result.d.getAndSet(null) != null) {
                throw null;
            }
            // A null value is rejected here, before the converter sees it.
            Preconditions.checkNotNull(value);
            this.callback.setResult(this.resultConverter.convert(value));
            return;
        }
        // A positive status.b skips the pending result entirely and leaves it unconsumed.
        this.callback.setException(ApiExceptions.fromStatus(status));
    }
}
