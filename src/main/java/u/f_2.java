/*
 * Launcher bound to one ActivityResultRegistry key and contract. a() looks up the key's request
 * code, records the key in the registry's d collection, and then dispatches, removing the key
 * again if dispatch throws. b() unregisters the key from the registry.
 */
package u;

import androidx.activity.result.ActivityResultRegistry;

public final class f_2 extends c_2<Object> {
    public final ActivityResultRegistry a;
    public final String b;
    public final v.a_2<Object, Object> c;

    public f_2(ActivityResultRegistry registry, String key, v.a_2<Object, Object> contract) {
        this.a = registry;
        this.b = key;
        this.c = contract;
    }

    @Override
    public final void a(Object input) {
        // A null code means this key has no entry, so launching throws IllegalStateException
        // before touching d.
        Object requestCode = a.b.get(b);
        if (requestCode == null) {
            throw new IllegalStateException("Attempting to launch an unregistered "
                    + "ActivityResultLauncher with contract " + c + " and input " + input
                    + ". You must ensure the ActivityResultLauncher is registered before calling "
                    + "launch().");
        }
        // The key is added before dispatch and removed in the catch, so a failed launch leaves d
        // as it was.
        a.d.add(b);
        try {
            a.b(((Number) requestCode).intValue(), c, input);
        } catch (Exception e) {
            a.d.remove(b);
            throw e;
        }
    }

    /**
     * Passes this launcher's key to the registry's unregister.
     */
    public final void b() {
        a.unregister(b);
    }
}
