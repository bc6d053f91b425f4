/*
 * Deletes one series row by its id through the DAO that DbHelper returns for the table info. It
 * changes only the database and leaves SeriesRecorder's in-memory maps as they are.
 */
package app.download

import com.selrevik.video.bean.parcel.Series
import com.selrevik.video.util.storage.ormlite.DbHelper
import database.DaoAdapter
import database.DbContext
import database.DbManager
import database.RepositoryAdapter
import java.sql.SQLException
import persist.MessageOperation
import schema.TableInfo

class SeriesDeleteTask : MessageOperation<Series, Any> {

    val seriesId : String

    constructor(seriesId: String, db: DbHelper, table: TableInfo<Series>) :
            super(db, table) {
        this.seriesId = seriesId
    }

    /**
     * Deletes the series row by id. An SQLException is printed and the task returns
     * false.
     */
    override fun execute(dbContext: DbContext<*, *>): Boolean {
        val operator = dbHelper.getOperator(dbContext as DbManager, RepositoryAdapter<Series, String>(tableInfo)) as DaoAdapter<Series, String>
        try {
            // The deleted-row count is not checked, so an id with no stored row still makes the
            // task return true.
            operator.dao.deleteById(seriesId)
        } catch (e: SQLException) {
            e.printStackTrace()
            return false
        }
        return true
    }
}
