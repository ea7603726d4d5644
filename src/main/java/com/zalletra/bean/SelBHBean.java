/*
 * Mutable query holder with a member id and a search keyword. Only the keyword can be read back
 * through this class.
 */
package com.zalletra.bean;

public class SelBHBean {

    private String memberId;
    private String keysearch;

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getKeysearch() {
        return keysearch;
    }

    public void setKeysearch(String keysearch) {
        this.keysearch = keysearch;
    }
}
