// Stand-in for Google's flexbox-layout library (not served for the support library): wrap modes.
package com.google.android.flexbox;

public @interface FlexWrap {
    int NOWRAP = 0;
    int WRAP = 1;
}
