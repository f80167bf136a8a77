/*
 * Stand-in for androidx.fragment.app.Fragment (AAR only, cannot be had here): the framework's
 * android.app.Fragment does the real work.
 */
package androidx.fragment.app

open class Fragment : android.app.Fragment()
