/*
 * greenDAO entity for one course reminder: an auto-incremented id key and the reminder's time,
 * held as text.
 */
package com.zalletra.greenDaoDb;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class CouserRemindGd {

    /**
     * A boxed Long lets a new row leave id null, so the database assigns the next key.
     */
    @Id(autoincrement = true)
    private Long id;

    /**
     * The millisecond count is stored as a String and must be parsed before any comparison or
     * arithmetic.
     */
    private String timestamp;//课程提醒的时间，毫秒

    public CouserRemindGd(Long id, String timestamp) {
        this.id = id;
        this.timestamp = timestamp;
    }

    public CouserRemindGd() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
