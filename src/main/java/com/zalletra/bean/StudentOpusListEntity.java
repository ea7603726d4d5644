/*
 * Empty class with no fields or methods, so it carries no data.
 */
package com.zalletra.bean;

public class StudentOpusListEntity {

}
