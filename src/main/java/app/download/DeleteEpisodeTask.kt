/*
 * A database operation that removes one episode row, keyed by its playIdCode, through the DAO that
 * the helper hands out for the episode table. execute reports true on success and false when the
 * delete throws SQLException.
 */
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

/**
 * Deletes the episode's row by playIdCode, like SeriesDeleteTask does for a series.
 */
class DeleteEpisodeTask(val episode: Episode, db: DbHelper, table: TableInfo<Episode>) :
    MessageOperation<Episode, Any>(db, table) {

    override fun execute(dbContext: DbContext<*, *>): Boolean {
        // The casts require a DbManager context and a String-keyed DaoAdapter.
        val operator = dbHelper.getOperator(dbContext as DbManager, RepositoryAdapter<Episode, String>(tableInfo)) as DaoAdapter<Episode, String>
        try {
            operator.dao.deleteById(episode.playIdCode)
        } catch (e: SQLException) {
            e.printStackTrace()
            return false
        }
        return true
    }
}
