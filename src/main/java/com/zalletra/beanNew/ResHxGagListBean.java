/*
 * Declares no members, so an instance carries nothing but its type.
 */
package com.zalletra.beanNew;

public class ResHxGagListBean {

}
