/*
 * Holds the app's cloud-to-device message permission name as a constant.
 */
package com.zallera.dummyq;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.zallera.dummyq.permission.C2D_MESSAGE";
    }
}
