// Stand-in for Google's flexbox-layout library (not served for the support library): how a row's
// items sit along it.
package com.google.android.flexbox;

public @interface JustifyContent {
    int FLEX_START = 0;
    int FLEX_END = 1;
    int CENTER = 2;
}
