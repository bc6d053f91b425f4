/*
 * Holds the shared default provider, a CancellationSignalProvider, in a reassignable static field.
 */
package cancel;

public class CancellationProviders {
    public static CancellationProvider DEFAULT_PROVIDER = new CancellationSignalProvider();
}
