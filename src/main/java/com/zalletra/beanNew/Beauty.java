/*
 * Serializable pair of a name and an int image id. Both are set at construction, and the class
 * offers no way to change them.
 */
package com.zalletra.beanNew;

import java.io.Serializable;

public class Beauty implements Serializable {
    private String name;
    private int imageId;

    public Beauty(String name, int imageId) {
        this.name = name;
        this.imageId = imageId;
    }

    public String getName() {
        return name;
    }

    public int getImageId() {
        return imageId;
    }
}
