/*
 * Declares a single boolean query, canAccessPrivacy.
 */
package com.bravavik.android.device;

public interface PrivacyGate {
    boolean canAccessPrivacy();
}
