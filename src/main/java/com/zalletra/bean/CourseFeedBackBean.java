/*
 * Empty Serializable bean: it has no fields, so an instance carries nothing.
 */
package com.zalletra.bean;

import java.io.Serializable;

public class CourseFeedBackBean implements Serializable {
}
