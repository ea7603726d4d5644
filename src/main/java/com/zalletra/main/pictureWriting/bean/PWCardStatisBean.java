/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.zalletra.main.pictureWriting.bean;

public class PWCardStatisBean {
}
