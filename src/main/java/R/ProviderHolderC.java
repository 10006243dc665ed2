/*
 * Wraps one ProviderLeafB as a ProviderNode and exposes it through a final field.
 */
package R;

public final class ProviderHolderC implements ProviderNode {
    public final ProviderLeafB inner;

    public ProviderHolderC(ProviderLeafB inner) {
        this.inner = inner;
    }
}
