/*
 * Empty Serializable entity; its instances carry no data of their own.
 */
package com.zalletra.bean;

import java.io.Serializable;

public class FusionImgListEntity implements Serializable {
}
