/*
 * Marker interface for a DbSource whose context type is a DbContext over helper T and type M.
 */
package database;

import android.database.sqlite.SQLiteOpenHelper;

import storage.DbSource;

public interface ExtendedDbContext<T extends SQLiteOpenHelper, M extends Object, DB_CONTEXT extends DbContext<T, M>> extends DbSource<DB_CONTEXT, M> {

}
