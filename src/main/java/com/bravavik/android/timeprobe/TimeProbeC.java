/*
 * Standalone helper methods sharing no state; none calls another. The static methods print "Hello"
 * and ignore their argument. The date getters each return a new Date for the current moment. The
 * six raiseFailure methods always throw a RuntimeException wrapping a checked Exception with
 * message "Failed". The four checkClockOrder methods print one of three lines from successive
 * clock readings, and the two spinLoop methods do nothing observable.
 */
package com.bravavik.android.timeprobe;

import java.util.Date;

public class TimeProbeC {

    /**
     * argv is never read; each call prints one line to standard output.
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

    /**
     * Never returns normally; the thrown RuntimeException carries an Exception with message
     * "Failed" as its cause.
     */
    public void raiseFailureA() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The second and third clock reads are separate calls, so the equality test can see a later
     * time than the less-than test. For example, start = 2000 and a first re-read of 2000 pass the
     * first test; a second re-read of 2001 then prints "moving forward".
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

    public void raiseFailureB() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each call returns a distinct new Date; getSystemDate, getNowDate and getDateB below do the
     * same.
     */
    public Date getCurrentDate() {
        return new Date();
    }

    /**
     * Same logic as checkClockOrderA; "Time travelling" appears only if the wall clock moves
     * backwards between reads.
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
     * Identical to raiseFailureA, like the other raiseFailure methods in this class.
     */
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

    public Date getNowDate() {
        return new Date();
    }

    public void raiseFailureD() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getDateB() {
        return new Date();
    }

    /**
     * Same three-way check; which line prints depends only on timing between the reads.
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

    public void raiseFailureE() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseFailureF() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Last copy of the clock check; as in the others, "Time stood still" needs both re-reads to
     * equal start.
     */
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

    /**
     * Ten empty iterations that produce nothing and change no state.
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
}
