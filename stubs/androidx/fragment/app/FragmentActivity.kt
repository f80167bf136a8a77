/*
 * Stand-in for androidx.fragment.app.FragmentActivity (AAR only, cannot be had here): the framework's
 * android.app.Activity does the real work.
 */
package androidx.fragment.app

open class FragmentActivity : android.app.Activity()
