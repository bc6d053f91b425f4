package app.download

import com.selrevik.video.bean.parcel.Episode
import com.selrevik.video.util.storage.ormlite.DbHelper
import database.DaoAdapter
import database.DbContext
import database.DbManager
import database.RepositoryAdapter
import persist.MessageOperation
import schema.TableInfo

class EpisodeFailedReasonTask : MessageOperation<Episode, Int> {

    val failedReason: Int
    val playIdCode: String

    constructor(failedReason: Int, playIdCode: String, db: DbHelper, table: TableInfo<Episode>) :
            super(db, table) {
        this.failedReason = failedReason
        this.playIdCode = playIdCode
    }

    override fun execute(dbContext: DbContext<*, *>): Boolean {
        val context = dbContext as DbManager

        // Builds an update that sets only the failed episode's failedReason column. A
        // foreign-collection field can't be set this way: updateColumnValue then throws
        // SQLException("Can't update foreign colletion field: failedReason").
        val builder = (dbHelper.getOperator(context, RepositoryAdapter<Episode, String>(tableInfo)) as DaoAdapter<Episode, String>).dao.updateBuilder()
        builder.updateColumnValue("failedReason", failedReason)
        builder.where().idEq(playIdCode)
        val updated = builder.update()
        // Any count of zero or more counts as success, including zero rows changed.
        return updated >= 0
    }
}
