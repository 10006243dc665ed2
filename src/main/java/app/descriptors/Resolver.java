/*
 * Resolves a key within a lookup context; resolve is typed to return Success, which carries the
 * found value, while NoResult, the other Result kind, holds no data.
 */
package app.descriptors;

import contexts.LookupContext;

import keys.LookupKey;

import results.FoundValue;

public interface Resolver {

    Result.Success resolve(
        LookupKey key,
        LookupContext context
    );

    abstract class Result {

        public static final class Success extends Result {

            public final FoundValue value;

            public Success(
                FoundValue value
            ) {
                this.value = value;
            }
        }

        public static final class NoResult extends Result {
        }
    }
}
