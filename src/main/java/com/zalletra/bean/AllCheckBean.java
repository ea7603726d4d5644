/*
 * Holds one parsed reply made of an int return code, a message and a data block. The data block
 * carries an int pageData and a list of entries. Each entry describes one collected item through
 * int ids, a collect type, three text fields and a long createDate. Every class here is a plain
 * holder with one getter and one setter per field and no logic, so what any value means is set by
 * whatever code fills it.
 */
package com.zalletra.bean;

import java.util.List;

/**
 * Top level of the reply; both object fields stay null until their setters are called.
 */
public class AllCheckBean {
	private int returnCode;
	private String returnMsg;
	/**
	 * Nested block with the paging value and the entries; callers should check it for null before
	 * reading the list.
	 */
	private DataEntity data;
	public void setReturnCode(int returnCode) {
		this.returnCode = returnCode;
	}
	public void setData(DataEntity data) {
		this.data = data;
	}
	public void setReturnMsg(String returnMsg) {
		this.returnMsg = returnMsg;
	}
	public int getReturnCode() {
		return returnCode;
	}
	public DataEntity getData() {
		return data;
	}
	public String getReturnMsg() {
		return returnMsg;
	}
	
	
	/**
	 * Static nested class, so it can be built without an outer AllCheckBean instance, for example
	 * by a parser working on one level of the reply at a time.
	 */
	public static class DataEntity {
		private int pageData;
		/**
		 * Stays null, not empty, until setList is called, so a reply with no entries may yield
		 * null here.
		 */
		private List<ListEntity> list;
		public void setPageData(int pageData) {
			this.pageData = pageData;
		}
		public void setList(List<ListEntity> list) {
			this.list = list;
		}
		public int getPageData() {
			return pageData;
		}
		public List<ListEntity> getList() {
			return list;
		}
		

		/**
		 * One entry of the list; it mixes int ids, text fields and a long createDate, and it has
		 * no equals or hashCode, so two entries with the same ids are still distinct.
		 */
		public static class ListEntity {
			
			private String content;
			private int collectType;
			private int collectMappingId;
			private int collectId;
			private int memberId;
			private String chapterInfo;
			/**
			 * Kept as a long, unlike the int ids, so a value above the int range fits without
			 * truncation.
			 */
			private long createDate;
			private String schoolInfo;
			private int authorId;
			public void setContent(String content) {
				this.content = content;
			}
			public void setCollectType(int collectType) {
				this.collectType = collectType;
			}
			public void setCollectMappingId(int collectMappingId) {
				this.collectMappingId = collectMappingId;
			}
			public void setCollectId(int collectId) {
				this.collectId = collectId;
			}
			public void setMemberId(int memberId) {
				this.memberId = memberId;
			}
			public void setChapterInfo(String chapterInfo) {
				this.chapterInfo = chapterInfo;
			}
			public void setCreateDate(long createDate) {
				this.createDate = createDate;
			}
			public void setSchoolInfo(String schoolInfo) {
				this.schoolInfo = schoolInfo;
			}
			public void setAuthorId(int authorId) {
				this.authorId = authorId;
			}
			public String getContent() {
				return content;
			}
			public int getCollectType() {
				return collectType;
			}
			public int getCollectMappingId() {
				return collectMappingId;
			}
			public int getCollectId() {
				return collectId;
			}
			public int getMemberId() {
				return memberId;
			}
			public String getChapterInfo() {
				return chapterInfo;
			}
			public long getCreateDate() {
				return createDate;
			}
			public String getSchoolInfo() {
				return schoolInfo;
			}
			public int getAuthorId() {
				return authorId;
			}
			
		}
	}

}
