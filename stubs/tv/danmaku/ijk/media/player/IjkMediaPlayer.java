// Stand-in for ijkplayer-java (tv.danmaku.ijk.media.player), which no registry serves: the types
// the Polyv player classes name. No native library is bundled.
package tv.danmaku.ijk.media.player;

/**
 * The native player; with no library to load, the library and profiling calls do nothing.
 */
public abstract class IjkMediaPlayer implements IMediaPlayer {
    public static void loadLibrariesOnce(IjkLibLoader libLoader) {
    }

    public static void native_profileBegin(String libName) {
    }

    public static void native_profileEnd() {
    }
}
