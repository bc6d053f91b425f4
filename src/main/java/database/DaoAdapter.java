/*
 * Wraps an ORMLite Dao behind the DataAccess interface and exposes it as a public field.
 */
package database;

import storage.DataAccess;

public class DaoAdapter<T, ID> implements DataAccess<T, ID> {

    public final com.j256.ormlite.dao.Dao<T, ID> dao;

    public DaoAdapter(com.j256.ormlite.dao.Dao<T, ID> dao) {
        this.dao = dao;
    }
}
