/*
 * Callback that hands over the type ID and course ID to switch to.
 */
package com.zalletra.interfaces;

public interface SwitchCourseInterFace {

     void switchId(String typeID, String courseID);

}
