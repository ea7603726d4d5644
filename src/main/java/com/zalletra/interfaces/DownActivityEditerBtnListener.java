package com.zalletra.interfaces;

/**
 * Use to the dowm activity edit btn listener.
 */
public interface DownActivityEditerBtnListener {

    /**
     * 控制编辑按钮
     *
     * @param pageIndex  第几张表
     * @param isShowBack 是否显示返回
     */
    void controlEditerBtn(int pageIndex, boolean isShowBack);
}
