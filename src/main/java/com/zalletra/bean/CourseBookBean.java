/*
 * Serializable marker bean with no fields or methods.
 */
package com.zalletra.bean;

import java.io.Serializable;

public class CourseBookBean implements Serializable {

}
