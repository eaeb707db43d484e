// Stand-in for Google's flexbox-layout library (its build for the support RecyclerView is not
// served): main-axis directions; FlexboxLayoutManager lays out ROW.
package com.google.android.flexbox;

public @interface FlexDirection {
    int ROW = 0;
}
