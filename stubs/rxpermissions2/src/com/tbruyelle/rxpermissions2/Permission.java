/*
 * Small local replacement for the RxPermissions2 library (com.tbruyelle.rxpermissions2), written
 * from this project's calls: the answer the screens read after asking for permissions.
 */
package com.tbruyelle.rxpermissions2;

/**
 * The answer to a permission request: granted, or refused with or without a rationale worth
 * showing before asking again.
 */
public class Permission {

    /**
     * Unlike the library's Permission, this one carries no permission name.
     */
    public final boolean granted;
    /** Refused, but the user may still be asked again (they did not choose "don't ask again"). */
    public final boolean shouldShowRequestPermissionRationale;

    Permission(boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
