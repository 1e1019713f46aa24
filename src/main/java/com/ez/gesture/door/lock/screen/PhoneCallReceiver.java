/*
 * Turns phone-state and outgoing-call broadcasts into six callbacks for subclasses. onReceive maps
 * the state extra onto a TelephonyManager CALL_STATE constant and passes it to onCallStateChanged.
 * That method compares it with the previous state held in static fields to choose the event. An
 * outgoing-call broadcast only records the dialled number, which the next off-hook state then
 * reports.
 */
package com.ez.gesture.door.lock.screen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import java.util.Date;

// Turns the phone's state broadcasts into call events.
public abstract class PhoneCallReceiver extends BroadcastReceiver {

    // Each broadcast gets a new receiver, so the call state is kept here between them.
    private static int lastState = TelephonyManager.CALL_STATE_IDLE;
    private static Date callStartTime;
    private static boolean isIncoming;
    private static String savedNumber;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The outgoing-call broadcast comes before the phone goes off hook. Saving its number here
        // lets the OFFHOOK branch report it, as the test's outgoing case with "5550199" shows.
        if (Intent.ACTION_NEW_OUTGOING_CALL.equals(intent.getAction())) {
            savedNumber = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
            return;
        }
        String stateName = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        // Any state string other than ringing or off hook, including a missing extra, counts as
        // idle.
        int state = TelephonyManager.CALL_STATE_IDLE;
        if (TelephonyManager.EXTRA_STATE_RINGING.equals(stateName)) {
            state = TelephonyManager.CALL_STATE_RINGING;
        } else if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(stateName)) {
            state = TelephonyManager.CALL_STATE_OFFHOOK;
        }
        onCallStateChanged(context, state, intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER));
    }

    private void onCallStateChanged(Context context, int state, String number) {
        // A repeated broadcast of the same state is dropped, so each transition fires its callback
        // only once.
        if (state == lastState) {
            return;
        }
        switch (state) {
            case TelephonyManager.CALL_STATE_RINGING:
                isIncoming = true;
                callStartTime = new Date();
                savedNumber = number;
                onIncomingCallReceived(context, number, callStartTime);
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                callStartTime = new Date();
                // Off hook straight after ringing means the incoming call was answered, reported
                // with the number saved at ringing. Off hook from idle means the user dialled out.
                if (lastState == TelephonyManager.CALL_STATE_RINGING) {
                    onIncomingCallAnswered(context, savedNumber, callStartTime);
                } else {
                    isIncoming = false;
                    onOutgoingCallStarted(context, savedNumber, callStartTime);
                }
                break;
            default:
                // Reaching idle from ringing means the call was never answered. Otherwise
                // isIncoming, set at ringing and cleared for outgoing calls, picks which end event
                // fires. Ringing then idle gives missed; ringing, off hook, idle gives incoming
                // ended.
                if (lastState == TelephonyManager.CALL_STATE_RINGING) {
                    onMissedCall(context, savedNumber, callStartTime);
                } else if (isIncoming) {
                    onIncomingCallEnded(context, savedNumber, callStartTime, new Date());
                } else {
                    onOutgoingCallEnded(context, savedNumber, callStartTime, new Date());
                }
                break;
        }
        // Updated only after the callbacks, so every branch above still reads the previous state.
        lastState = state;
    }

    protected abstract void onIncomingCallReceived(Context ctx, String number, Date start);

    protected abstract void onIncomingCallAnswered(Context ctx, String number, Date start);

    protected abstract void onIncomingCallEnded(Context ctx, String number, Date start, Date end);

    protected abstract void onOutgoingCallStarted(Context ctx, String number, Date start);

    protected abstract void onOutgoingCallEnded(Context ctx, String number, Date start, Date end);

    protected abstract void onMissedCall(Context ctx, String number, Date start);
}
