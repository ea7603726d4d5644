// Stand-in for ijkplayer-java (tv.danmaku.ijk.media.player), which no registry serves: the types
// the Polyv player classes name. No native library is bundled.
package tv.danmaku.ijk.media.player;

public interface IjkLibLoader {
    void loadLibrary(String libName);
}
