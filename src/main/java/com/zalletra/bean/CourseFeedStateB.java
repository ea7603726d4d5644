/*
 * Write-only state for course feedback. The open flag, member id, product id and type are all
 * strings set through setters, and no getters read them back.
 */
package com.zalletra.bean;

import java.io.Serializable;

public class CourseFeedStateB implements Serializable {
    private String isOpen;
    private String memberId;
    private String productId;
    private String type;

    public void setIsOpen(String isOpen) {
        this.isOpen = isOpen;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
