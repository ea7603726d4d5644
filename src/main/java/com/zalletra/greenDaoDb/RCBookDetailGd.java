/*
 * greenDAO entity whose only column is an autoincrementing Long key; when id is left null on
 * insert, greenDAO lets the database assign it.
 */
package com.zalletra.greenDaoDb;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class RCBookDetailGd {

    @Id(autoincrement = true)
    private Long id;

    public RCBookDetailGd(Long id) {
        this.id = id;
    }

    public RCBookDetailGd() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
