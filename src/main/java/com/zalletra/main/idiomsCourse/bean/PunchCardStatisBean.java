/*
 * Declares an empty class: no fields, no methods, no explicit supertype.
 */
package com.zalletra.main.idiomsCourse.bean;

public class PunchCardStatisBean {
}
