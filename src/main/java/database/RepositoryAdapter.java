/*
 * Adapts a data Repository to DataAccess.Provider by delegating the entity class query to the
 * repository.
 */
package database;

import data.Repository;
import storage.DataAccess;

public class RepositoryAdapter<T, ID> implements DataAccess.Provider<T, ID> {
    public final Repository<T> repository;

    public RepositoryAdapter(Repository<T> repository) {
        this.repository = repository;
    }

    @Override
    public Class<T> getEntityClass() {
        return repository.getEntityClass();
    }
}
