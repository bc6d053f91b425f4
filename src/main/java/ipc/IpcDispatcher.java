/*
 * Turns an IPC intent back into a value: the intent names a reader class and carries a bundle.
 * dispatch looks up that reader, loading and caching unknown BundleReader classes by name, then
 * lets the reader read the bundle. Missing input and failures yield null. One shared instance is
 * reached through SingletonHolder.
 */
package ipc;

import android.content.Intent;
import android.os.Bundle;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class IpcDispatcher {


    public static class SingletonHolder {
        /**
         * Created on first access to SingletonHolder, following Java's class initialization rules.
         */
        public static final IpcDispatcher instance = new IpcDispatcher();
    };

    public final List<BundleReader> readers = new LinkedList<>(Arrays.asList(
            new StringReader(),
            new IntReader(),
            new BooleanReader(),
            new DoubleReader(),
            new FloatReader(),
            new LongReader(),
            new SerializableReader(),
            new ParcelableReader()
    ));

    public final Map<String, BundleReader> readersByName = new HashMap<>();

    {
        // Keys are fully qualified class names such as ipc.IntReader, which is the processor name
        // an intent must carry.
        for (BundleReader reader : readers) {
            readersByName.put(reader.getClass().getName(), reader);
        }
    }

    private IpcDispatcher() {
    }

    /**
     * Reads the value carried by an IPC intent with the reader class named in the intent.
     */
    public Object dispatch(Intent intent) {
        String processorName = intent.getStringExtra("leb_ipc_processor_name");
        Bundle bundle = intent.getBundleExtra("leb_ipc_bundle");
        // A missing or empty name, or a missing bundle, returns null before any lookup.
        if(processorName == null || processorName.length() == 0 || bundle == null){
            return null;
        }
        if (!readersByName.containsKey(processorName)) {
            try {
                // only classes that implement BundleReader are initialized and instantiated
                Class<?> readerClass = Class.forName(processorName, false,
                        IpcDispatcher.class.getClassLoader());
                // Classes that aren't BundleReaders are never cached, so each such intent repeats
                // the lookup.
                if (BundleReader.class.isAssignableFrom(readerClass)) {
                    // Needs an accessible no-argument constructor; any failure is printed and ends
                    // in null below.
                    BundleReader reader = (BundleReader) readerClass.newInstance();
                    readersByName.put(processorName, reader);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        BundleReader reader = readersByName.get(processorName);
        if (reader == null) {
            return null;
        }
        // A null result can mean a failed read or a null value stored in the bundle.
        try {
            return reader.readValue(bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
