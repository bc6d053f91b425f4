/*
 * Reads the leb_ipc_value Serializable; Bundle returns null when it is absent.
 */
package ipc;

import android.os.Bundle;

public class SerializableReader implements BundleReader {
    @Override
    public Object readValue(Bundle in) {
        return in.getSerializable("leb_ipc_value");
    }
}
