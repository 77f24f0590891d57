// Stand-in for RxPermissions' Permission (com.github.tbruyelle:rxpermissions).
package com.tbruyelle.rxpermissions2;

/**
 * Only the granted flag here; the library's Permission also carries name and
 * shouldShowRequestPermissionRationale.
 */
public class Permission {
    public final boolean granted;

    public Permission(boolean granted) {
        this.granted = granted;
    }
}
