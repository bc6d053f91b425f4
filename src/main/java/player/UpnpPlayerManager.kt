package player

import com.selrevik.video.util.video.Exo2PlayerManager

/**
 * Player manager of external episodes (episode.external == 1): their url is played as given,
 * without the app's manifest flags and without the play cache.
 */
class UpnpPlayerManager : Exo2PlayerManager()
