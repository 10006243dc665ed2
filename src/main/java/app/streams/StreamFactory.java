/*
 * Builds an i_2 from a chain of objects. A MaybeCreate driven by SubscribeActions(17) is passed,
 * with a null second argument, into a d_2, and that d_2 is paired with MapperFunctions(15). Each
 * invoke call creates a new chain.
 */
package app.streams;

import app.factory.ProviderFactory;

import app.functions.MapperFunctions;

import app.lambdas.SubscribeActions;

import Yb.d_2;

import ac.i_2;

import io.reactivex.internal.operators.maybe.MaybeCreate;

public final class StreamFactory implements ProviderFactory {

    @Override
    public final i_2 invoke() {
        SubscribeActions subscribeAction = new SubscribeActions(17);
        MaybeCreate maybe = new MaybeCreate<>(subscribeAction);
        // Completes with no default value when the source is empty
        d_2 single = new d_2<>(maybe, null);
        MapperFunctions mapper = new MapperFunctions(15);
        return new i_2<>(single, mapper);
    }
}
