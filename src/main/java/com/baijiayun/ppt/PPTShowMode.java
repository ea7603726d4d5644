package com.baijiayun.ppt;

/**
 * Selects one of two display modes. The entries carry no data.
 */
enum PPTShowMode {
    STATIC,// 静态PPT
    ANIM// 动态PPT
}
