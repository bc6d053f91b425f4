/*
 * Provider whose handle type, SignalHolder, wraps an Android CancellationSignal, with a new signal
 * created for each holder instance.
 */
package cancel;

import android.os.CancellationSignal;

public class CancellationSignalProvider extends BaseCancellationProvider {
    public static class SignalHolder implements CancellationProvider.Handle {

        public final CancellationSignal signal;

        public SignalHolder() {
            signal = new CancellationSignal();
        }
    }
}
