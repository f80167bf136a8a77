/*
 * Stand-in for androidx.fragment.app.DialogFragment (AAR only, cannot be had here): the framework's
 * android.app.DialogFragment does the real work.
 */
package androidx.fragment.app

open class DialogFragment : android.app.DialogFragment()
