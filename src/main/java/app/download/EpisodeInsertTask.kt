package app.download

import com.selrevik.video.bean.parcel.Episode
import com.selrevik.video.util.storage.ormlite.DbHelper
import database.DaoAdapter
import database.DbContext
import database.DbManager
import database.RepositoryAdapter
import java.sql.SQLException
import persist.MessageOperation
import schema.TableInfo

class EpisodeInsertTask : MessageOperation<Episode, Any> {

    val episode : Episode

    constructor(episode: Episode, db: DbHelper, table: TableInfo<Episode>)
            : super(db, table) {
        this.episode = episode
    }

    /**
     * Inserts the episode row. An SQLException is printed and the task returns false, so
     * the writer sees it as failed.
     */
    override fun execute(dbContext: DbContext<*, *>): Boolean {
        val operator = dbHelper.getOperator(dbContext as DbManager, RepositoryAdapter<Episode, String>(tableInfo)) as DaoAdapter<Episode, String>

        try {
            operator.dao.create(episode)
        } catch (e: SQLException) {
            e.printStackTrace()
            return false
        }
        return true
    }
}
