package listeners;

/** Listens to a database's life. */
public interface DbListener {
}
