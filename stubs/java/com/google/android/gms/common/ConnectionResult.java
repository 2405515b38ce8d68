/*
 * Stand-in for Google Play services (the client needs the Play services app, a host absent here).
 * The result of a failed connection; the stand-in client never fails, so nothing reads it.
 */
package com.google.android.gms.common;

public class ConnectionResult {
}
