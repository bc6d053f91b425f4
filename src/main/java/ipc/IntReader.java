/*
 * Reads the leb_ipc_value int; Bundle returns 0 when it is absent.
 */
package ipc;

import android.os.Bundle;

public class IntReader implements BundleReader {
    @Override
    public Object readValue(Bundle in) {
        return in.getInt("leb_ipc_value");
    }
}
