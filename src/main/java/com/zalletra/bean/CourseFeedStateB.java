package com.zalletra.bean;

/**
 * One row of the course feedback table (see db.CourseFeedDb).
 */
public class CourseFeedStateB {

    private String memberId;
    private String productId;
    private String type;
    private String isOpen;

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setIsOpen(String isOpen) {
        this.isOpen = isOpen;
    }
}
