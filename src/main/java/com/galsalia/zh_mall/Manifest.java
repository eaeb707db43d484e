package com.galsalia.zh_mall;

public final class Manifest {

    /**
     * Permission name prefixed with the application id, com.galsalia.zh_mall.
     */
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.galsalia.zh_mall.permission.JPUSH_MESSAGE";
    }
}
