/*
 * Builds its layout in code: a vertical LinearLayout with 16 dp padding holds the status TextView
 * above a VuMeter. Callers set the text and the cancel callback before show and feed levels while
 * the dialog is open, as VoiceRecordTask does.
 */
package progress;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnezo.famevoice.util.VuMeter;

/**
 * The dialog shown while an analysis runs: a status text above a VuMeter with the input level.
 */
public class ProgressDialog extends Dialog {
    private final TextView statusText;
    private final VuMeter vuMeter;

    public ProgressDialog(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // A density of 2 gives 32 px of padding and a 240 px VuMeter height.
        int padding = Math.round(16 * density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        statusText = new TextView(context);
        layout.addView(statusText);
        vuMeter = new VuMeter(context, null);
        layout.addView(vuMeter, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Math.round(120 * density)));
        setContentView(layout);
    }

    public void setStatusText(String text) {
        statusText.setText(text);
    }

    public void setCancelEnabled(boolean enabled) {
        setCancelable(enabled);
    }

    public void setCancelCallback(OnCancelListener callback) {
        // Runs when the dialog is cancelled by the back key or cancel(), not when it is dismissed.
        setOnCancelListener(callback);
    }

    /**
     * Shows the input level against the voice threshold on the VuMeter.
     */
    public void setLevels(int level, int threshold, int maxLevel) {
        vuMeter.setLevels(level, threshold, maxLevel);
    }
}
