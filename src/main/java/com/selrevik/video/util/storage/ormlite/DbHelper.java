/*
 * ORMLite open helper for a database with Series, Episode and FilterLang tables, each created only
 * if it does not exist. On an upgrade it runs the same creation again, so existing tables and rows
 * are kept and only missing tables are added. getOperator wraps the DAO for a provider's entity
 * class, taken from the given manager's helper, in a DataAccess adapter.
 */
package com.selrevik.video.util.storage.ormlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.selrevik.video.bean.parcel.Episode;
import com.selrevik.video.bean.parcel.FilterLang;
import com.selrevik.video.bean.parcel.Series;

import java.sql.SQLException;

import database.DaoAdapter;
import database.DbManager;
import storage.DataAccess;

/**
 * The downloads database: tables for Series, Episode and FilterLang.
 */
public class DbHelper extends IMOlDbHelper {
    public final DbManager manager;

    public DbHelper(DbManager manager, Context context, String databaseName, int databaseVersion) {
        super(context, databaseName, databaseVersion);
        this.manager = manager;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            // Because the call skips tables that already exist, onUpgrade can rerun this method on
            // a database that has data.
            TableUtils.createTableIfNotExists(connectionSource, Series.class);
            TableUtils.createTableIfNotExists(connectionSource, Episode.class);
            TableUtils.createTableIfNotExists(connectionSource, FilterLang.class);
        } catch (SQLException e) {
            // The checked SQLException is rethrown unchecked, so a failed creation surfaces from
            // the open call.
            throw new IllegalStateException("create tables failed", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // Version 1 is the only schema so far.
        onCreate(database, connectionSource);
    }

    /** The accessor of the provider's table in the context's database. */
    public <T, ID> DataAccess<T, ID> getOperator(DbManager context, DataAccess.Provider<T, ID> provider) {
        try {
            // The DAO comes from the helper of the manager passed in, not from this helper; the
            // explicit type arguments fix the DAO type for the given entity and id.
            return new DaoAdapter<T, ID>(context.helper.<com.j256.ormlite.dao.Dao<T, ID>, T>getDao(provider.getEntityClass()));
        } catch (SQLException e) {
            // The message names the entity class, which shows whose DAO could not be created.
            throw new IllegalStateException("no dao for " + provider.getEntityClass(), e);
        }
    }
}
