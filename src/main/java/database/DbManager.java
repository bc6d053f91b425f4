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

    public volatile boolean ready = false;
    public SQLiteDatabase database;

    public DbManager(Context context, @NonNull DbConfig config, @Nullable List<DbListener> listeners) {
        this.context = context;
        this.config = Objects.requireNonNull(config);
        IMOlDbHelper dbHelper = new com.selrevik.video.util.storage.ormlite.DbHelper(this, context, config.name, config.version);
        this.database = dbHelper.getWritableDatabase();
        this.helper = dbHelper;
    }

    public IMOlDbHelper getHelper() {
        if (!ready) {
            synchronized(lock) {
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        return helper;
    }

    public Object lock = new Object();
}
