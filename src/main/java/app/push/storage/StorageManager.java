/*
 * Declares factories that take Kotlin Function0 or Function1 objects and return types nested in
 * LockBasedStorageManager, plus one no-argument getter. The recursion-tolerant factory takes one
 * Function0 and two Function1 arguments, and the interface holds no state.
 */
package app.push.storage;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager;

public interface StorageManager {
    public LockBasedStorageManager.f_2 createLazyValue(Function0 arg0);

    public LockBasedStorageManager.h_2 createNullableLazyValue(Function0 arg0);

    public kotlin.reflect.jvm.internal.impl.storage.b_2 createRecursionTolerantLazyValue(Function0 arg0, Function1 arg1, Function1 arg2);

    public LockBasedStorageManager.j_2 createMemoizedFunction(Function1 arg0);

    public LockBasedStorageManager.k_2 createNullableMemoizedFunction(Function1 arg0);

    public LockBasedStorageManager.c_2 getExceptionHandler();
}
