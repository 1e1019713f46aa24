/*
 * Turns call events into one boolean in default SharedPreferences: receiving, answering or placing
 * a call sets it true, and a missed or ended call sets it false. LockScreenReceiver reads this
 * flag and skips launching the lock screen while it is true.
 */
package com.ez.gesture.door.lock.screen;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Date;

public class CallReceiver extends PhoneCallReceiver
{
    public static String BROADCAST_ACTION="com.example.sample.broadcasttest.SHOWTOAST";

    @Override
    protected void onIncomingCallReceived(Context ctx, String number, Date start)
    {
        setCallActive(ctx, true);
    }


    @Override
    protected void onOutgoingCallStarted(Context ctx, String number, Date start)
    {
        setCallActive(ctx, true);
    }



    @Override
    protected void onIncomingCallAnswered(Context ctx, String number, Date start)
    {
        setCallActive(ctx, true);
    }

    @Override
    protected void onMissedCall(Context ctx, String number, Date start)
    {
        setCallActive(ctx, false);
    }

    @Override
    protected void onIncomingCallEnded(Context ctx, String number, Date start, Date end)
    {
        setCallActive(ctx, false);

    }

    @Override
    protected void onOutgoingCallEnded(Context ctx, String number, Date start, Date end)
    {
        setCallActive(ctx, false);
    }

    /**
     * apply() writes asynchronously, so a receiver that reads the flag straight after may still
     * see the previous value for a moment.
     */
    private void setCallActive(Context ctx, boolean isActive) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(PrefKeys.IS_CALL_ACTIVE, isActive);
        editor.apply();
    }

}
