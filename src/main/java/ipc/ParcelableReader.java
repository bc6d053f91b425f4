/*
 * Reads the leb_ipc_value Parcelable; Bundle returns null when it is absent.
 */
package ipc;

import android.os.Bundle;

public class ParcelableReader implements BundleReader {
    @Override
    public Object readValue(Bundle in) {
        return in.getParcelable("leb_ipc_value");
    }
}
