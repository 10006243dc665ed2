/*
 * Map key for a class loader that does not keep the loader alive: it holds a weak reference and
 * compares keys by referent identity.
 */
package app.lazy;

import java.lang.ref.WeakReference;

public final class ClassLoaderKey {
    public final WeakReference<ClassLoader> loaderRef;
    public final int loaderHash;
    public ClassLoaderKey(ClassLoader loader) {
        loaderRef = new WeakReference<ClassLoader>(loader);
        // Computed once, so the hash stays the same after the loader is collected; two keys whose
        // loaders have both been collected compare equal.
        loaderHash = System.identityHashCode(loader);
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof ClassLoaderKey && this.loaderRef.get() == ((ClassLoaderKey) o).loaderRef.get();
    }

    @Override
    public final int hashCode() {
        return this.loaderHash;
    }

    @Override
    public  final String toString() {
        String result;
        ClassLoader id = this.loaderRef.get();
        if (id == null || (result = id.toString()) == null) {
            result = "<null>";
        }
        return result;
    }
}
