/*
 * Pairs a small and a large image address for one picture, both read through getters.
 */
package com.zalletra.beanNew;

import java.io.Serializable;

public class ResFusionImgListEntity implements Serializable {

    private String imgUrl;
    private String imgUrlBig;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getImgUrlBig() {
        return imgUrlBig;
    }
}
