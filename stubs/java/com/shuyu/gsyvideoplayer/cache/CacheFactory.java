// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.cache.CacheFactory (GSYVideoPlayer, not
// served here): the cache manager class the next preparation uses.
package com.shuyu.gsyvideoplayer.cache;

public class CacheFactory {
    private static Class<? extends ICacheManager> sICacheManager;

    public static void setCacheManager(Class<? extends ICacheManager> cacheManager) {
        sICacheManager = cacheManager;
    }

    /** A new instance of the set class, or null when none is set. */
    public static ICacheManager getCacheManager() {
        if (sICacheManager == null) return null;
        try {
            return sICacheManager.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("can't create " + sICacheManager, e);
        }
    }
}
