/*
 * Holds six text fields for one praise entry, namely ids, a name, two date strings and an image
 * reference, each read and replaced through plain getters and setters with no checks.
 */
package com.zalletra.beanNew;

/**
 * Implements no interface, so it cannot go into an Intent or Bundle as Serializable or Parcelable
 * without conversion.
 */
public class ResPraiseListEntity {

    private String praiseHeadSmallBig;
    private String praiseId;
    private String praiseName;
    /**
     * showDate and createDate are both kept exactly as given; nothing here derives one from the
     * other.
     */
    private String showDate;
    private String createDate;
    private String praiseMemberId;

    public String getPraiseHeadSmallBig() {
        return praiseHeadSmallBig;
    }

    public void setPraiseHeadSmallBig(String praiseHeadSmallBig) {
        this.praiseHeadSmallBig = praiseHeadSmallBig;
    }

    public String getPraiseId() {
        return praiseId;
    }

    public void setPraiseId(String praiseId) {
        this.praiseId = praiseId;
    }

    public String getPraiseName() {
        return praiseName;
    }

    public void setPraiseName(String praiseName) {
        this.praiseName = praiseName;
    }

    public String getShowDate() {
        return showDate;
    }

    public void setShowDate(String showDate) {
        this.showDate = showDate;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getPraiseMemberId() {
        return praiseMemberId;
    }

    public void setPraiseMemberId(String praiseMemberId) {
        this.praiseMemberId = praiseMemberId;
    }
}
