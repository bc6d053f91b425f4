/*
 * Wired like ActivationGate, but for FeatureValue: a FeatureSource goes through SupplierWrapper
 * and CoroutineUtils.wrapState into delegate, and get() casts its result.
 */
package app.flags;

import app.coroutine.util.CoroutineUtils;

public final class FeatureSupplier implements SerializableState {
    public static final FeatureSupplier INSTANCE = new FeatureSupplier();
    public final SerializableState delegate;
    public FeatureSupplier() {
        SerializableState state = CoroutineUtils.wrapState(new SupplierWrapper(new FeatureSource()));
        this.delegate = state;
    }
    @Override
    public final FeatureValue get() {
        return (FeatureValue) this.delegate.get();
    }
}
