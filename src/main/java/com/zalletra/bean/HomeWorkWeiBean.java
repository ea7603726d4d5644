/*
 * Serializable bean with no fields, so StudentMsgAdapter rows have nothing to bind from it.
 */
package com.zalletra.bean;

import java.io.Serializable;

public class HomeWorkWeiBean implements Serializable {
}
