/*
 * greenDAO entity for a test user: a Long key that the database assigns when it is left null on
 * insert, plus a text name and an int age.
 */
package com.zalletra.greenDaoDb;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class TestUserGd {

    @Id(autoincrement = true)
    private Long id;

    private String name;

    private int age;

    /**
     * Takes every column, id included; pass null as id so a new row is numbered by the database
     * rather than overwriting an existing key.
     */
    public TestUserGd(Long id, String name, int age) {
        this.id = id;
        this.name = name;
        this.age = age;
    }

    public TestUserGd() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }
}
