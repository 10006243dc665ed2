/*
 * Abstract base that carries a name and a parameter map on top of SealedBase; the one-argument
 * form uses Kotlin's empty map.
 */
package company.indicators;

import java.util.Map;

import kotlin.collections.MapsKt;

public abstract class NamedParams extends SealedBase {
    public final String name;
    public final Map<String, Object> params;

    public NamedParams(String name) {
        this(name, MapsKt.emptyMap());
    }

    public NamedParams(String name, Map params) {
        // SealedBase ignores its int argument, so the 0 carries no meaning.
        super(0);
        this.name = name;
        this.params = params;
    }
}
