package persist

import database.DbContext
import schema.TableInfo

/**
 * One database operation on a table of T, run by RetryingWriter with the writer's helper H and
 * database context C. execute returns false when nothing was written; result holds what a query
 * found.
 */
abstract class Operation<T, R, H, C : DbContext<*, *>>(
    @JvmField val dbHelper: H,
    @JvmField val tableInfo: TableInfo<T>,
) {
    @JvmField
    var result: R? = null

    abstract fun execute(dbContext: C): Boolean
}
