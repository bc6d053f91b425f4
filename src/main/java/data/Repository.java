package data;

/** Names the entity class a table stores. */
public interface Repository<T> {
    Class<T> getEntityClass();
}
