package app.download

import com.selrevik.video.bean.parcel.Episode
import com.selrevik.video.util.storage.ormlite.DbHelper
import database.DaoAdapter
import database.DbContext
import database.DbManager
import database.RepositoryAdapter
import java.sql.SQLException
import m7.e_2
import persist.MessageOperation
import schema.TableInfo

class EpisodeFailedReasonTask : MessageOperation<Episode, Int> {

    val failedReason: Int

    constructor(failedReason: Int, db: DbHelper, table: TableInfo<Episode>) :
            super(db, table) {
        this.failedReason = failedReason
    }

    override fun execute(dbContext: DbContext<*, *>): Boolean {
        val context = dbContext as DbManager

        // Builds an update that sets only the failedReason column to the given value.
        val builder = (dbHelper.getOperator(context, RepositoryAdapter(tableInfo)) as DaoAdapter<Episode, String>).dao.s()
        val fieldType = builder.a.a("failedReason")
        // A foreign-collection field can't be set this way, so the task fails early with
        // SQLException.
        if (fieldType.d.E) {
            throw SQLException("Can't update foreign colletion field: failedReason")
        }
        val setValue = e_2("failedReason", fieldType, failedReason)
        // Creates the list of set clauses on first use.
        if (builder.k == null) {
            builder.k = ArrayList()
        }
        builder.k.add(setValue)
        val updated = builder.d.O(builder.g(null, false))
        // Any count of zero or more counts as success, including zero rows changed.
        return updated >= 0
    }
}
