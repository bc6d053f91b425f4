/*
 * Strategy that extracts one value from an IPC bundle and may throw.
 */
package ipc;

import android.os.Bundle;

public interface BundleReader {
    Object readValue(Bundle in) throws Exception;
}
