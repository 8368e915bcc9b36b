/*
 * Bound to a dialog button, it requests the one permission it was built with, from the activity it
 * was built with.
 */
package base;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

/**
 * The rationale dialog's OK button: asks for the permission with the request code 102 that
 * FllScrActivity.onRequestPermissionsResult handles.
 */
public class PermissionRationaleListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final String permission;

    public PermissionRationaleListener(Activity activity, String permission) {
        this.activity = activity;
        this.permission = permission;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The grant or denial comes back to the activity's onRequestPermissionsResult, not to this
        // listener, and which button fired is not checked.
        ActivityCompat.requestPermissions(activity, new String[]{permission}, 102);
    }
}
