package persist

import com.selrevik.video.util.storage.ormlite.DbHelper
import database.DbContext
import schema.TableInfo

/**
 * An operation on the downloads database.
 */
abstract class MessageOperation<T, R>(db: DbHelper, table: TableInfo<T>) :
    Operation<T, R, DbHelper, DbContext<*, *>>(db, table)
