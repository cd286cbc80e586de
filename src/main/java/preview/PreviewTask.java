/*
 * A background task that takes the analysis views as its parameter and runs the stored-URL
 * self-check with their safe-search setting.
 */
package preview;

import android.os.AsyncTask;
import android.util.Log;

import com.pelnezo.famevoice.ActorImageTask;
import com.pelnezo.famevoice.AnalysisViews;

/**
 * Test loop scenario 1: checks every actor's stored picture URL in the background and logs the
 * failing ones with the alternative that a search finds.
 */
@SuppressWarnings("deprecation")
public class PreviewTask extends AsyncTask<AnalysisViews, Void, Void> {
    @Override
    protected Void doInBackground(AnalysisViews... views) {
        try {
            ActorImageTask.selfCheckAllSafeUrls(views[0].isSafeSearch, views[0]);
        } catch (Exception e) {
            Log.e("PreviewTask", "URL check stopped: " + e);
        }
        return null;
    }
}
