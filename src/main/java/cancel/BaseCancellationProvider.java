/*
 * Empty base class that implements CancellationProvider and adds no members of its own.
 */
package cancel;

public class BaseCancellationProvider implements CancellationProvider {
}
