package com.ixtavan.baijiashilian.liveplayer;

/**
 * Player of a room's live streams; a recorded class has none.
 */
public class LivePlayer {
}
