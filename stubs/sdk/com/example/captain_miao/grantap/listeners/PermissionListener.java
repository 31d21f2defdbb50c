/*
 * Stand-in for GrantAp's PermissionListener: told whether the asked permissions were granted.
 */
package com.example.captain_miao.grantap.listeners;

public interface PermissionListener {

    void permissionGranted();

    void permissionDenied();
}
