/*
 * Stand-in for InformationCenter of an outside SDK that cannot be had here. It holds only the member
 * that MessageReceiver calls: the shared status code, which is 0 here, as no SDK ever sets it.
 */
package com.android.sdk.oun.infomation

class InformationCenter {
    companion object {
        fun getStatusCode(): Int = 0
    }
}
