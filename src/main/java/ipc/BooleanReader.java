/*
 * Reads the leb_ipc_value boolean; Bundle returns false when it is absent.
 */
package ipc;

import android.os.Bundle;

public class BooleanReader implements BundleReader {
    @Override
    public Object readValue(Bundle in) {
        return in.getBoolean("leb_ipc_value");
    }
}
