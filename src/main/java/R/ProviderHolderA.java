/*
 * Wraps one ProviderLeafB as a ProviderNode and exposes it through a final field.
 */
package R;

public final class ProviderHolderA implements ProviderNode {
    public final ProviderLeafB inner;

    public ProviderHolderA(ProviderLeafB inner) {
        this.inner = inner;
    }
}
