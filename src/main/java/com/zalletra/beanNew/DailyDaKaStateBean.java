/*
 * Empty class with no fields or methods, so it carries no data.
 */
package com.zalletra.beanNew;

public class DailyDaKaStateBean {

}
