/*
 * Holds one permission name string as a compile-time constant.
 */
package com.yj.pusantour_en;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.yj.pusantour_en.permission.C2D_MESSAGE";
    }
}
