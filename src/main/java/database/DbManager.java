/*
 * Owns the database helper. The constructor copies any listeners given, builds the helper from the
 * config's name and version, and opens the writable database at once. getHelper returns that
 * helper, but first blocks on lock until ready is true. Some other thread has to set ready and
 * call notify or notifyAll on lock before waiting callers can return.
 */
package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrevik.video.util.storage.ormlite.IMOlDbHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import listeners.DbListener;

public class DbManager implements DbContext<IMOlDbHelper, DbConfig> {
    public final Context context;
    public final DbConfig config;
    public final IMOlDbHelper helper;

    public final List<DbListener> listeners = new ArrayList<>();

    /**
     * Read in a loop under lock by getHelper; volatile makes a write from another thread visible
     * to that loop.
     */
    public volatile boolean ready = false;
    public SQLiteDatabase database;

    public DbManager(Context context, @NonNull DbConfig config, @Nullable List<DbListener> listeners) {
        this.context = context;
        this.config = Objects.requireNonNull(config);
        // A null argument leaves the listener list empty rather than failing.
        if (listeners != null) {
            this.listeners.addAll(listeners);
        }
        IMOlDbHelper dbHelper = new com.selrevik.video.util.storage.ormlite.DbHelper(this, context, config.name, config.version);
        // getWritableDatabase makes SQLiteOpenHelper create or upgrade the schema as needed, on
        // the constructing thread.
        this.database = dbHelper.getWritableDatabase();
        this.helper = dbHelper;
    }

    public IMOlDbHelper getHelper() {
        synchronized(lock) {
            // The loop re-checks ready after each wakeup, because wait may return early; wait
            // releases lock while blocked.
            while (!ready) {
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                    // Restores the interrupt flag and stops waiting, so an interrupted caller gets
                    // the helper even if ready is still false.
                    Thread.currentThread().interrupt();
                    e.printStackTrace();
                    break;
                }
            }
        }
        return helper;
    }

    public Object lock = new Object();
}
