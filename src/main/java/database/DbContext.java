/*
 * Empty marker interface that pairs a SQLiteOpenHelper subtype with a second type parameter M.
 */
package database;

import android.database.sqlite.SQLiteOpenHelper;

public interface DbContext<T extends SQLiteOpenHelper, M extends Object> {

}
