/*
 * Standalone helper methods with no fields and no calls between them. The static methods print
 * "Hello" and ignore their argument. The date getters each return a new Date for the time of the
 * call. The five raiseFailure methods always throw a RuntimeException wrapping a checked Exception
 * with message "Failed". The checkClockOrder methods print one of three lines depending on fresh
 * clock readings. The spinLoop methods run ten empty iterations.
 */
package com.bravavik.android.timeprobe;

import java.util.Date;

public class TimeProbeB {

    /**
     * The argv parameter is never read, so any array, or null, gives the same output.
     */
    public static void sayHelloA(String[] argv) {
        System.out.println("Hello");
    }

    public static void sayHelloB(String[] argv) {
        System.out.println("Hello");
    }

    public static void sayHelloC(String[] argv) {
        System.out.println("Hello");
    }

    /**
     * A new Date each call; getSystemDate and getNowDate below behave the same.
     */
    public Date getCurrentDate() {
        return new Date();
    }

    /**
     * The clock is read up to three times: once for start and once for each comparison. With start
     * = 500, re-reads of 499, then anything, print "Time travelling"; re-reads of 500 then 500
     * print "Time stood still". Re-reads of 500 then 501 fall through to "moving forward", because
     * the equality test uses its own later reading.
     */
    public void checkClockOrderA() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same three-way clock check as checkClockOrderA, with the same dependence on separate
     * readings.
     */
    public void checkClockOrderB() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Always throws; the checked Exception becomes the cause of the RuntimeException, so it shows
     * as "Caused by" in the stack trace.
     */
    public void raiseFailureA() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Identical in behaviour to raiseFailureA; raiseFailureC through raiseFailureE below are the
     * same.
     */
    public void raiseFailureB() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseFailureC() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseFailureD() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseFailureE() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same check again; the result depends only on timing, since the method takes no input and
     * holds no state.
     */
    public void checkClockOrderC() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockOrderD() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockOrderE() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Returns the current time as a new Date, like getCurrentDate.
     */
    public Date getSystemDate() {
        return new Date();
    }

    public Date getNowDate() {
        return new Date();
    }

    /**
     * The loop counter never leaves the method and nothing else changes, so each call has no
     * observable effect; the other spinLoop methods match.
     */
    public void spinLoopA() {
        for (int i = 0; i < 10; i++) {
            // noop
        }
    }

    public void spinLoopB() {
        for (int i = 0; i < 10; i++) {
            // noop
        }
    }

    public void spinLoopC() {
        for (int i = 0; i < 10; i++) {
            // noop
        }
    }

    public void spinLoopD() {
        for (int i = 0; i < 10; i++) {
            // noop
        }
    }
}
