/*
 * Inserts or updates one series row through the DAO's createOrUpdate, with dbUpdateMs stamped just
 * before the write.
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

class SeriesSaveTask : MessageOperation<Series, Any> {

    val series : Series

    constructor(series: Series, db: DbHelper, table: TableInfo<Series>) : super(db, table) {
        this.series = series
    }

    /**
     * Serializes before the write so the stored row reflects current fields. Write errors are
     * printed, and the task then returns false.
     */
    override fun execute(dbContext: DbContext<*, *>): Boolean {
        val context = dbContext as DbManager

        // This matches the deserialize call SeriesQueryTask makes on the row it reads back.
        series.serialize()
        series.dbUpdateMs = System.currentTimeMillis()

        val operator = dbHelper.getOperator(context, RepositoryAdapter<Series, String>(tableInfo)) as DaoAdapter<Series, String>
        try {
            // Whether a row was created or updated does not affect the result; only an exception
            // fails the task.
            operator.dao.createOrUpdate(series).isCreated
        } catch (e: SQLException) {
            e.printStackTrace()
            return false
        }
        return true
    }
}
