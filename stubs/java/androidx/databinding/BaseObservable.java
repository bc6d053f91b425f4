// Stand-in for androidx.databinding.BaseObservable (data binding runtime, not served here; the
// Observable interface and CallbackRegistry come from the served databinding-common).
package androidx.databinding;

/** An Observable that keeps its callbacks and notifies them of property changes. */
public class BaseObservable implements Observable {

    private static final CallbackRegistry.NotifierCallback<OnPropertyChangedCallback, Observable, Void>
            NOTIFIER = new CallbackRegistry.NotifierCallback<OnPropertyChangedCallback, Observable, Void>() {
                @Override
                public void onNotifyCallback(OnPropertyChangedCallback callback, Observable sender,
                        int propertyId, Void unused) {
                    callback.onPropertyChanged(sender, propertyId);
                }
            };

    private transient CallbackRegistry<OnPropertyChangedCallback, Observable, Void> callbacks;

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (callbacks == null) {
                callbacks = new CallbackRegistry<>(NOTIFIER);
            }
        }
        callbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (callbacks == null) {
                return;
            }
        }
        callbacks.remove(callback);
    }

    /** Notifies that every property of this object may have changed. */
    public void notifyChange() {
        notifyPropertyChanged(0);
    }

    /** Notifies that the property with the given binding id changed. */
    public void notifyPropertyChanged(int fieldId) {
        synchronized (this) {
            if (callbacks == null) {
                return;
            }
        }
        callbacks.notifyCallbacks(this, fieldId, null);
    }
}
