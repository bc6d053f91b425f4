/*
 * Reads the leb_ipc_value long; Bundle returns 0L when it is absent.
 */
package ipc;

import android.os.Bundle;

public class LongReader implements BundleReader {
    @Override
    public Object readValue(Bundle in) {
        return in.getLong("leb_ipc_value");
    }
}
