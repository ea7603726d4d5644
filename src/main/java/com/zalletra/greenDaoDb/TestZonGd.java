/*
 * greenDAO entity holding only an autoincrementing Long key, which the database fills in when id
 * is null on insert.
 */
package com.zalletra.greenDaoDb;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class TestZonGd {

    @Id(autoincrement = true)
    private Long id;

    public TestZonGd(Long id) {
        this.id = id;
    }

    public TestZonGd() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
