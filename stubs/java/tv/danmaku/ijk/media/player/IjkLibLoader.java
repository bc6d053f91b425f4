// Stand-in for ijkplayer's tv.danmaku.ijk.media.player.IjkLibLoader (ijkplayer, not served here).
package tv.danmaku.ijk.media.player;

public interface IjkLibLoader {
    void loadLibrary(String libName) throws UnsatisfiedLinkError, SecurityException;
}
