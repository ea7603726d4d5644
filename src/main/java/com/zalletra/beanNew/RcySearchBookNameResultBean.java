package com.zalletra.beanNew;

/**
 * 年卡按关键字查询书籍列表: the same answer as the search by type, whose nested types are inherited.
 */
public class RcySearchBookNameResultBean extends RcyItemTypeBookResultBean {
}
