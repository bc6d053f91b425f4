package storage;

/** Access to one table's rows of T, keyed by ID. */
public interface DataAccess<T, ID> {

    /** Says which table an accessor is wanted for. */
    interface Provider<T, ID> {
        Class<T> getEntityClass();
    }
}
