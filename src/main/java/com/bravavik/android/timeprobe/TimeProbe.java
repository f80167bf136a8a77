/*
 * Standalone helper methods that share no state and never call each other. The static methods
 * print "Hello" and ignore their argument. The date methods return a new Date for the current
 * time. The raiseFailure methods always throw an unchecked exception. checkClockOrder compares
 * clock readings, and the spinLoop methods loop without effect.
 */
package com.bravavik.android.timeprobe;

import java.util.Date;

public class TimeProbe {

    /**
     * The argv parameter is never read; every call prints the same line.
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

    public static void sayHelloD(String[] argv) {
        System.out.println("Hello");
    }

    public static void sayHelloE(String[] argv) {
        System.out.println("Hello");
    }

    public static void sayHelloF(String[] argv) {
        System.out.println("Hello");
    }

    /**
     * Each call builds a new Date from the current time, so two calls may differ by a few
     * milliseconds.
     */
    public Date getCurrentDate() {
        return new Date();
    }

    /**
     * Always throws a RuntimeException whose cause is an Exception with message "Failed", so
     * callers need no throws clause.
     */
    public void raiseFailureA() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseFailureB() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same result as getCurrentDate: a new Date for the moment of the call.
     */
    public Date getNowDate() {
        return new Date();
    }

    public void raiseFailureC() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getSystemDate() {
        return new Date();
    }

    public void raiseFailureD() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each comparison reads the clock again instead of reusing one value. For example, with start
     * = 1000, if the first re-read gives 1000 it is not less, and if the second gives 1001 it is
     * not equal, so "moving forward" prints. The first branch only runs if the wall clock is set
     * back between readings.
     */
    public void checkClockOrder() {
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
     * Ten empty iterations with no result or side effect; spinLoopB through spinLoopF below do the
     * same.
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

    public void spinLoopE() {
        for (int i = 0; i < 10; i++) {
            // noop
        }
    }

    public void spinLoopF() {
        for (int i = 0; i < 10; i++) {
            // noop
        }
    }
}
