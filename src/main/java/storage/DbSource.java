package storage;

/** A source of a database context C configured by M. */
public interface DbSource<C, M> {
}
