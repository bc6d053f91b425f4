/*
 * Looks up one series by id, stores it in the task's result and deserializes it there before the
 * task returns.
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

class SeriesQueryTask : MessageOperation<Series, Series> {

    val seriesId : String

    constructor(seriesId: String, db: DbHelper, table: TableInfo<Series>) :
            super(db, table) {
        this.seriesId = seriesId
    }

    override fun execute(dbContext: DbContext<*, *>): Boolean {
        val operator = dbHelper.getOperator(dbContext as DbManager, RepositoryAdapter<Series, String>(tableInfo)) as DaoAdapter<Series, String>

        // A query error and a missing row both leave result null while the task still returns
        // true, so callers check result, as LoadDownloadsTask does.
        result = try {
            operator.dao.queryForId(seriesId)
        } catch (e: SQLException) {
            e.printStackTrace()
            null
        }
        result?.deserialize()
        return true
    }
}
