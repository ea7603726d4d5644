/*
 * Declares an empty class with no fields, methods or constructors.
 */
package com.zalletra.main.studyWriteCourse.bean;

public class SWCardStatisBean {
}
