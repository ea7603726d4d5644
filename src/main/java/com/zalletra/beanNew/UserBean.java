/*
 * Holds a phone and password pair as plain strings; the setters store each value as given, with no
 * checks on null or empty input.
 */
package com.zalletra.beanNew;

public class UserBean {

    private String phone;
    private String password;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
