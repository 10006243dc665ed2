/*
 * Returns a SingleSubscribeOn for an int argument; LocationSubscriptionUseCase implements it.
 */
package app.location.permission;

import io.reactivex.internal.operators.single.SingleSubscribeOn;

public interface LocationSubscriptionFactory {
    SingleSubscribeOn subscribeLocation(int i);
}
