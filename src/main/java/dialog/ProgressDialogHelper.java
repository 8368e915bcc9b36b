/*
 * Callers run setup() once before showing the dialog. isShowing and dismiss both check for a
 * missing dialog, so they may be called before setup() or while nothing is shown.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;

/**
 * A dialog with a spinning progress bar that dims the screen behind it by dimAmount.
 */
public class ProgressDialogHelper {
    public final Context context;
    public Dialog dialog;
    /**
     * 0.3 darkens the screen behind by 30 percent; 0 leaves it undimmed and 1 makes it black.
     */
    public float dimAmount = 0.3F;

    public ProgressDialogHelper(Context context) {
        this.context = context;
    }

    public void setup() {
        dialog = new Dialog(context);
        dialog.setContentView(new ProgressBar(context));
        // A transparent window background leaves only the spinner visible over the dimmed screen.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Read when the dialog shows, so a dimAmount set after setup() still applies.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                dialog.getWindow().setDimAmount(dimAmount);
            }
        });
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (isShowing()) {
            dialog.dismiss();
        }
    }
}
