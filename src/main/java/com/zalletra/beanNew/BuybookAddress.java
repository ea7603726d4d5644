/*
 * Holds one postal address as four strings and an int id, with setters grouped before getters.
 * Because addressId is a primitive, it reads 0 until set, so 0 cannot be told apart from an id
 * never assigned.
 */
package com.zalletra.beanNew;

public class BuybookAddress {

    private String streetDetail;
    private String postCode;
    private String addressee;
    /**
     * A primitive int, so it can never be null, and it defaults to 0 on a new instance.
     */
    private int addressId;
    private String mobile;

    public void setStreetDetail(String streetDetail) {
        this.streetDetail = streetDetail;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public void setAddressee(String addressee) {
        this.addressee = addressee;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getStreetDetail() {
        return streetDetail;
    }

    public String getPostCode() {
        return postCode;
    }

    public String getAddressee() {
        return addressee;
    }

    public int getAddressId() {
        return addressId;
    }

    public String getMobile() {
        return mobile;
    }
}
