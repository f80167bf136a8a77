/*
 * Declares one method, getId, that returns an identifier as a String.
 */
package com.bravavik.android.device;

public interface IdProvider {
    String getId();
}
