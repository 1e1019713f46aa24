package io.github.dorrenex.lib;

import android.app.Activity;
import android.app.Dialog;
import android.view.WindowManager;

// Keeps the home key from taking the user off an activity: while locked, a system-level
// overlay shows over it, and touches pass through the overlay to the activity.
public class HomeKeyLocker {

    private Dialog overlayDialog;

    public void lock(Activity activity) {
        if (overlayDialog == null) {
            overlayDialog = new Dialog(activity, R.style.OverlayDialog);
            WindowManager.LayoutParams params = overlayDialog.getWindow().getAttributes();
            params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
            params.width = 0;
            params.height = 0;
            params.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED;
            overlayDialog.getWindow().setAttributes(params);
            overlayDialog.setOwnerActivity(activity);
            overlayDialog.setCancelable(false);
            overlayDialog.show();
        }
    }

    public void unlock() {
        if (overlayDialog != null) {
            overlayDialog.dismiss();
            overlayDialog = null;
        }
    }
}
