/*
 * Plain holder for a member's profile, with public fields and no accessors, so any code can read
 * or write them directly; only toString adds behaviour.
 */
package com.zalletra.bean;

public class PersonCenterBean {
	public String state;
	public String memberSn;
	public String trueName;
	public String studentName;
	public String headPicSmall;
	public String headPicUrl;
	public String headPicBig;
	public String phone;
	public String email;
	public String moocClassId;
	public String grade;
	public String trueClassName;
	public int memberId;
	public int powerValue;
	public int powerLevel;
	public int type;
	public String className;
	public int memberType;
	public String isReadingGuide;
	public int qqBindStatus;
	public int sinaBindStatus;
	public int weichatBindStatus;
	public String code;
	public String msg;
	public String nickName;

	public String interest;



	/**
	 * Lists only nine fields: memberSn, headPicBig, phone, trueName, memberType, grade, memberId,
	 * className and headPicSmall. State, email, the bind statuses, code, msg, nickName and
	 * interest never show in logs built from this string.
	 */
	@Override
	public String toString() {
		return "PersonCenterBean [memberSn=" + memberSn + ", headPicBig="
				+ headPicBig + ", phone=" + phone + ", trueName=" + trueName
				+ ", memberType=" + memberType + ", grade=" + grade
				+ ", memberId=" + memberId + ", className=" + className
				+ ", headPicSmall=" + headPicSmall + "]";
	}

}
