/*
 * Handler.Callback that switches on each message's what code and, for six listed codes, asks
 * BlockHelper to clear its queues, passing a label naming the event. It returns false in every
 * case, so Handler still passes each message on to its own handleMessage afterwards.
 */
package com.bravavik.android.anr;

import android.os.Handler;
import android.os.Message;

public class MessageDispatcher implements Handler.Callback {

    /**
     * Codes compared against msg.what in handleMessage; messages with any other code fall through
     * the switch untouched.
     */
    public static final int serviceArgsWhat = 115;
    public static final int stopServiceWhat = 116;
    public static final int stopActivityHideWhat = 104;
    public static final int sleepingWhat = 137;
    public static final int stopActivityShowWhat = 103;
    public static final int enterAnimationCompleteWhat = 149;

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case enterAnimationCompleteWhat:
                BlockHelper.clearQueues("ENTER_ANIMATION_COMPLETE");
                break;
            case stopActivityShowWhat:
                BlockHelper.clearQueues("STOP_ACTIVITY_SHOW");
                break;
            case stopActivityHideWhat:
                BlockHelper.clearQueues("STOP_ACTIVITY_HIDE");
                break;
            case stopServiceWhat:
                BlockHelper.clearQueues("STOP_SERVICE");
                break;
            case serviceArgsWhat:
                BlockHelper.clearQueues("SERVICE_ARGS");
                break;
            case sleepingWhat:
                BlockHelper.clearQueues("SLEEPING");
                break;
        }

        // Returning false lets normal handling continue; returning true would keep the message
        // from reaching the handler's own handleMessage.
        return false;
    }
}
