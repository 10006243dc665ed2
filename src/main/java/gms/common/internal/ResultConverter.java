/*
 * Turns an ApiResult subtype R into the value T that PendingResultCallback sets on its task.
 */
package gms.common.internal;

import api.ApiResult;

public interface ResultConverter<R extends ApiResult, T> {
    T convert(R r);
}
