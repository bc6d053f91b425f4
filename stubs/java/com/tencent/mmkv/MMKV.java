// Stand-in for com.tencent.mmkv.MMKV (com.tencent:mmkv is served, but it loads a native library
// built for Android that can't load on this host JVM). This one keeps each store in memory and
// writes it whole to the file <rootDir>/<id> after every change.
package com.tencent.mmkv;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** A persistent key-value store of booleans, ints and strings, one per id. */
public class MMKV {

    private static final String TAG = "MMKV";

    private static final int MAGIC = 0x4d4b5631; // "MKV1"

    /**
     * Only these three value types can be stored here. The library's MMKV also stores longs,
     * floats, doubles, byte arrays, string sets and Parcelables.
     */
    private static final byte TYPE_BOOL = 1;
    private static final byte TYPE_INT = 2;
    private static final byte TYPE_STRING = 3;

    /** Loads native libraries for the real MMKV; this one has none to load. */
    public interface LibLoader {
        void loadLibrary(String libName);
    }

    private static final Map<String, MMKV> instances = new HashMap<>();

    private static String rootDir;

    private final File file;

    private final Map<String, Object> values = new LinkedHashMap<>();

    private MMKV(File file) {
        this.file = file;
        load();
    }

    /** Sets the directory the stores are kept in; returns it. The loader is not needed here. */
    public static String initialize(String rootDir, LibLoader loader) {
        synchronized (instances) {
            MMKV.rootDir = rootDir;
            new File(rootDir).mkdirs();
        }
        return rootDir;
    }

    /** The store named mmapID (the same instance for the same id). */
    public static MMKV mmkvWithID(String mmapID, int mode) {
        // mode is ignored: this stub has no multi-process mode. Each change rewrites the whole
        // file, whereas the library's store is memory-mapped.
        synchronized (instances) {
            if (rootDir == null) {
                throw new IllegalStateException("You should Call MMKV.initialize() first.");
            }
            MMKV kv = instances.get(mmapID);
            if (kv == null) {
                kv = new MMKV(new File(rootDir, mmapID));
                instances.put(mmapID, kv);
            }
            return kv;
        }
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        Object value = get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public int decodeInt(String key, int defaultValue) {
        Object value = get(key);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }

    public String decodeString(String key, String defaultValue) {
        Object value = get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    public boolean encode(String key, boolean value) {
        return put(key, value);
    }

    public boolean encode(String key, int value) {
        return put(key, value);
    }

    /** Stores value; a null value removes the key. */
    public boolean encode(String key, String value) {
        if (value == null) {
            remove(key);
            return true;
        }
        return put(key, value);
    }

    public MMKV remove(String key) {
        synchronized (this) {
            if (values.remove(key) != null) {
                save();
            }
        }
        return this;
    }

    private synchronized Object get(String key) {
        return values.get(key);
    }

    private synchronized boolean put(String key, Object value) {
        values.put(key, value);
        return save();
    }

    private void load() {
        if (!file.isFile()) {
            return;
        }
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            if (in.readInt() != MAGIC) {
                Log.e(TAG, "not a store file: " + file);
                return;
            }
            int count = in.readInt();
            for (int i = 0; i < count; i++) {
                String key = readString(in);
                byte type = in.readByte();
                if (type == TYPE_BOOL) {
                    values.put(key, in.readBoolean());
                } else if (type == TYPE_INT) {
                    values.put(key, in.readInt());
                } else if (type == TYPE_STRING) {
                    values.put(key, readString(in));
                } else {
                    throw new IOException("unknown value type " + type);
                }
            }
        } catch (IOException e) {
            Log.e(TAG, "failed to read " + file, e);
        }
    }

    /** Writes all values to a temporary file and moves it over the store file. */
    private boolean save() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.writeInt(MAGIC);
            out.writeInt(values.size());
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                writeString(out, entry.getKey());
                Object value = entry.getValue();
                if (value instanceof Boolean) {
                    out.writeByte(TYPE_BOOL);
                    out.writeBoolean((Boolean) value);
                } else if (value instanceof Integer) {
                    out.writeByte(TYPE_INT);
                    out.writeInt((Integer) value);
                } else {
                    out.writeByte(TYPE_STRING);
                    writeString(out, (String) value);
                }
            }
            out.flush();
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            File tmp = new File(file.getPath() + ".tmp");
            try (FileOutputStream stream = new FileOutputStream(tmp)) {
                bytes.writeTo(stream);
                stream.getFD().sync();
            }
            if (!tmp.renameTo(file)) {
                throw new IOException("cannot replace " + file);
            }
            return true;
        } catch (IOException e) {
            Log.e(TAG, "failed to write " + file, e);
            return false;
        }
    }

    private static void writeString(DataOutputStream out, String value) throws IOException {
        byte[] data = value.getBytes(StandardCharsets.UTF_8);
        out.writeInt(data.length);
        out.write(data);
    }

    private static String readString(DataInputStream in) throws IOException {
        byte[] data = new byte[in.readInt()];
        in.readFully(data);
        return new String(data, StandardCharsets.UTF_8);
    }
}
