/*
 * Reads the leb_ipc_value float; Bundle returns 0.0f when it is absent.
 */
package ipc;

import android.os.Bundle;

public class FloatReader implements BundleReader {
    @Override
    public Object readValue(Bundle in) {
        return in.getFloat("leb_ipc_value");
    }
}
