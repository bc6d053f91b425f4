package com.selrevik.video.util.storage.ormlite;

import android.content.Context;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;

/** The ORMLite open helper of the app's databases. */
public abstract class IMOlDbHelper extends OrmLiteSqliteOpenHelper {

    public IMOlDbHelper(Context context, String databaseName, int databaseVersion) {
        super(context, databaseName, null, databaseVersion);
    }
}
