/*
 * Reads the leb_ipc_value string; Bundle returns null when it is absent.
 */
package ipc;

import android.os.Bundle;

public class StringReader implements BundleReader {
    @Override
    public Object readValue(Bundle in) {
        return in.getString("leb_ipc_value");
    }
}
