/*
 * Empty entity class with no fields, methods or interfaces.
 */
package com.zalletra.bean;

public class CourseHourListEntity {

}
