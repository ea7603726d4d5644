package com.ixtavan.baijiashilian.liveplayer;

/**
 * State of one published stream.
 */
public class LivePlayerInfo {
}
