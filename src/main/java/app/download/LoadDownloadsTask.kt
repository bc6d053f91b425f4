/*
 * Fills SeriesRecorder's in-memory maps from every stored episode. The first time a series id
 * shows up, it fetches that series from the series table. The fetch runs a SeriesQueryTask through
 * the owner's writer with the sync flag set and reads the task's result right after submit. Each
 * episode then goes into episodeMap and, if its series was found, into that series' id set.
 */
package app.download

import com.selrevik.video.bean.parcel.Episode
import com.selrevik.video.util.storage.ormlite.DbHelper
import com.tencent.mars.xlog.Log
import database.DaoAdapter
import database.DbContext
import database.DbManager
import database.RepositoryAdapter
import java.sql.SQLException
import persist.MessageOperation
import schema.TableInfo

class LoadDownloadsTask : MessageOperation<Episode, Any> {

    val owner : SeriesRecorder

    constructor(owner: SeriesRecorder, db: DbHelper, table: TableInfo<Episode>) :
            super(db, table) {
        this.owner = owner
    }

    /**
     * Rebuilds the in-memory index from every stored episode. A failed query returns false
     * and leaves the maps unchanged.
     */
    override fun execute(dbContext: DbContext<*, *>): Boolean {
        val context = dbContext as DbManager

        val operator = dbHelper.getOperator(context,
                RepositoryAdapter<Episode, String>(tableInfo)) as DaoAdapter<Episode, String>

        val items = try {
            operator.dao.queryForAll()
        } catch (e: SQLException) {
            e.printStackTrace(); return false
        }

        for (episode in items) {
            if (!owner.seriesToEpisodeIds.containsKey(episode.showIdCode)) {
                val persistManager = owner.persistManager
                val task = SeriesQueryTask(
                    episode.showIdCode,
                    persistManager.dbHelper,
                    SeriesRecorder.seriesTableInfo
                )
                persistManager.submit(task, true)
                // If the series row is missing, no id set is created. The episode still lands in
                // episodeMap but under no series, and the lookup is repeated for the next episode
                // with that series id.
                if (task.result != null) {
                    owner.seriesToEpisodeIds[task.result!!.showIdCode] = HashSet()
                    owner.seriesMap[episode.showIdCode] = task.result!!
                }
            }
            owner.seriesToEpisodeIds[episode.showIdCode]?.add(episode.playIdCode)
            owner.episodeMap[episode.playIdCode] = episode
        }

        Log.d("SeriesRecorder", "all downloads movies[%d, %d]", owner.seriesMap.size, owner.episodeMap.size)
        return true
    }
}
