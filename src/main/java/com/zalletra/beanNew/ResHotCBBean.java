/*
 * Declares three nested Serializable types, but no field of any enclosing class holds one, so
 * ResHotCBBean and DataBean only name the path to BooksBean and InfoListBean. A BooksBean holds a
 * name and a state string; an InfoListBean holds a course name and a product id.
 */
package com.zalletra.beanNew;

import java.io.Serializable;

public class ResHotCBBean implements Serializable {

    public static class DataBean implements Serializable {

        public static class BooksBean implements Serializable {
            private String bookName;
            private String infoState;

            public String getBookName() {
                return bookName;
            }

            public String getInfoState() {
                return infoState;
            }

            public static class InfoListBean implements Serializable {
                private String courseName;
                private String productId;

                public String getCourseName() {
                    return courseName;
                }

                public String getProductId() {
                    return productId;
                }
            }
        }
    }
}
