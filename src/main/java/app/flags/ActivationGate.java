/*
 * Serves an ActivationValue from a shared INSTANCE: the constructor wraps an ActivationSource in a
 * SupplierWrapper and passes that through CoroutineUtils.wrapState, and get() casts whatever the
 * delegate returns.
 */
package app.flags;

import app.coroutine.util.CoroutineUtils;

public final class ActivationGate implements SerializableState {
    public static final ActivationGate INSTANCE = new ActivationGate();
    public final SerializableState delegate;
    public ActivationGate() {
        SerializableState state = CoroutineUtils.wrapState(new SupplierWrapper(new ActivationSource()));
        this.delegate = state;
    }
    @Override
    public final ActivationValue get() {
        // Throws ClassCastException if the delegate yields anything other than an ActivationValue.
        return (ActivationValue) this.delegate.get();
    }
    public static boolean isActivated() {
        // The stored value is read, but the gate always reports activation.
        ActivationGate instance = ActivationGate.INSTANCE;
        instance.get().isEnabled();
        return true;
    }
}
