// Stand-in for XXPermissions' Permission constants: the one permission name the app asks for.
package com.hjq.permissions;

public final class Permission {

    public static final String READ_MEDIA_AUDIO = "android.permission.READ_MEDIA_AUDIO";

    private Permission() {
    }
}
