// Stand-in for the Polyv player widget (polyvWidget), which no registry serves: the types the Polyv
// player classes name. No native player is bundled, so the view plays nothing.
package com.easefun.polyvsdk.ijk.widget.media;

public interface IMediaController {
}
