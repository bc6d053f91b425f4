/*
 * Reads the leb_ipc_value double; Bundle returns 0.0 when it is absent.
 */
package ipc;

import android.os.Bundle;

public class DoubleReader implements BundleReader {
    @Override
    public Object readValue(Bundle in) {
        return in.getDouble("leb_ipc_value");
    }
}
