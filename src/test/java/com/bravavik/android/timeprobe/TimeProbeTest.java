/*
 * Checks that each TimeProbe class returns a Date at or after the moment the test started. It also
 * checks that checkClockOrder and sayHelloA(null) return without throwing, and that raiseFailureF
 * throws a RuntimeException whose cause has the message "Failed".
 */
package com.bravavik.android.timeprobe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Date;

import org.junit.Test;

public class TimeProbeTest {

    @Test
    public void probesGiveNewDatesAndAlwaysFail() {
        long before = System.currentTimeMillis();
        TimeProbe probe = new TimeProbe();
        Date date = probe.getCurrentDate();
        assertTrue(date.getTime() >= before);
        // assertNotSame requires each getCurrentDate call to build a new Date rather than return
        // one held instance.
        assertNotSame(date, probe.getCurrentDate());
        assertTrue(new TimeProbeB().getNowDate().getTime() >= before);
        assertTrue(new TimeProbeC().getDateB().getTime() >= before);
        probe.checkClockOrder();
        TimeProbe.sayHelloA(null);
        try {
            new TimeProbeC().raiseFailureF();
            fail();
        } catch (RuntimeException e) {
            assertEquals("Failed", e.getCause().getMessage());
        }
    }
}
