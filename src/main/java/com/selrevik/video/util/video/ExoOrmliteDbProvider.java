package com.selrevik.video.util.video;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.exoplayer2.database.DatabaseProvider;

import database.DbManager;

/**
 * ExoPlayer's database provider over the downloads database, so the download index and the cache
 * index live in the same file as the series and episode tables.
 */
public class ExoOrmliteDbProvider implements DatabaseProvider {
    private final DbManager dbManager;

    public ExoOrmliteDbProvider(DbManager dbManager) {
        this.dbManager = dbManager;
    }

    @Override
    public SQLiteDatabase getWritableDatabase() {
        return dbManager.helper.getWritableDatabase();
    }

    @Override
    public SQLiteDatabase getReadableDatabase() {
        return dbManager.helper.getReadableDatabase();
    }
}
