// Stand-in for the R class of BaseRecyclerViewAdapterHelper 2.x (com.chad.library): the app names
// com.chad.library.R.string.app_name, which in the library's merged R is the app's own app_name.
package com.chad.library;

public final class R {
    public static final class string {
        public static final int app_name = com.zalletra.main.R.string.app_name;
    }
}
