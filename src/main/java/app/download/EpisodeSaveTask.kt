/*
 * Saves one episode row keyed by playIdCode: it looks up the stored row, inserts when none is
 * found, and otherwise updates it. It first stamps dbUpdateMs on the episode passed in, so the
 * caller's object carries the new time whichever path runs. The task returns false only when the
 * create or update throws or reports no rows.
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

class EpisodeSaveTask : MessageOperation<Episode, Any> {

    val episode: Episode

    constructor(episode: Episode, db: DbHelper, table: TableInfo<Episode>) : super(db, table) {
        this.episode = episode
    }

    override fun execute(dbContext: DbContext<*, *>): Boolean {
        val context = dbContext as DbManager

        val operator = dbHelper.getOperator(context, RepositoryAdapter<Episode, String>(tableInfo)) as DaoAdapter<Episode, String>

        episode.dbUpdateMs = System.currentTimeMillis()

        // A lookup error counts the same as a missing row, so the task goes on to try a create.
        val oldEpisode = try {
            operator.dao.queryForId(episode.playIdCode)
        } catch (e: SQLException) {
            e.printStackTrace()
            null
        }

        if (oldEpisode == null) {
            val count = try {
                operator.dao.create(episode)
            } catch (e: SQLException) {
                e.printStackTrace()
                0
            }
            if (count <= 0) {
                return false
            }
        } else {
            val playUrl = episode.playUrl
            // A null or empty URL counts as missing, and the stored playType is copied with the
            // stored URL so the two stay paired in the updated row.
            if (playUrl == null || playUrl.isEmpty()) {
                episode.playUrl = oldEpisode.playUrl
                episode.playType = oldEpisode.playType
            }
            val count = try {
                operator.dao.update(episode)
            } catch (e: SQLException) {
                e.printStackTrace()
                0
            }
            if (count <= 0) {
                return false
            }
        }
        return true
    }
}
