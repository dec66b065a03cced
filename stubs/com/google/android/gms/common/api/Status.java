// Stand-in for Play services' Status: a status code (j) and an optional message (k).
package com.google.android.gms.common.api;

public final class Status {
    public final int j;
    public final String k;

    public Status(int code, String message) {
        this.j = code;
        this.k = message;
    }
}
