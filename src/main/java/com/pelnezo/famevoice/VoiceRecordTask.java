/*
 * Runs one voice analysis as an AsyncTask. onPreExecute shows the progress dialog. doInBackground
 * loads the actor table, records three seconds at 16 kHz or synthesises a tone, estimates each
 * voiced 1024-sample frame's pitch by normalised autocorrelation, and returns the median pitch.
 * Progress updates carry each chunk's RMS level to the dialog's VuMeter. onPostExecute or
 * onCancelled then clears the shared recording flag and either shows a message or starts an
 * ActorImageTask; later calls reach that task through cancelTask, getResultName and loadNextImage.
 */
package com.pelnezo.famevoice;

import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.jjoe64.graphview.GraphView.GraphViewData;
import com.jjoe64.graphview.GraphViewSeries;
import com.jjoe64.graphview.LineGraphView;

import java.util.Arrays;
import java.util.Locale;
import java.util.Random;

import progress.ProgressDialog;

/**
 * Records a few seconds of the voice, measures its fundamental frequency and hands it to an
 * ActorImageTask, which finds the actor whose voice is nearest and shows a picture.
 */
@SuppressWarnings("deprecation")
public class VoiceRecordTask extends AsyncTask<Void, Integer, Double> {
    private static final String TAG = "VoiceRecordTask";

    /**
     * 16000 samples per second for 3 seconds gives 48000 samples, or 46 whole frames of 1024; the
     * last 896 samples are never analysed.
     */
    private static final int SAMPLE_RATE = 16000;
    private static final int RECORD_SECONDS = 3;
    /**
     * Samples per analysed frame: longer than the period of the lowest voice in the table.
     */
    private static final int FRAME = 1024;
    /**
     * RMS level a frame needs to count as voice, and the top of the VuMeter's scale.
     */
    private static final int VOICE_THRESHOLD = 1000, MAX_LEVEL = 8000;

    private final Context context;
    private final AnalysisViews views;
    private final ProgressDialog dialog;
    private final AdManager adManager;

    /**
     * Stays null when the actor table fails to load, which is why onPostExecute checks it before
     * plotting.
     */
    private short[] samples;
    /**
     * The pitch of each frame, 0 where the frame holds no voice.
     */
    private double[] pitches;
    private double frequency;
    /**
     * Set only in onPostExecute once a frequency was found; the result getters and cancelTask
     * treat null as no search yet.
     */
    private ActorImageTask imageTask = null;

    public VoiceRecordTask(Context context, AnalysisViews views, ProgressDialog dialog, AdManager adManager) {
        this.context = context;
        this.views = views;
        this.dialog = dialog;
        this.adManager = adManager;
    }

    @Override
    protected void onPreExecute() {
        dialog.setStatusText(context.getString(R.string.text_recording));
        // Cancelling the dialog, by the back key or by cancel(), runs cancelTask, so the recording
        // loop stops at its next isCancelled check.
        dialog.setCancelCallback(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialogInterface) {
                cancelTask();
            }
        });
        dialog.show();
        adManager.trackEvent("VoiceRecordTask", "isTestLab", String.valueOf(views.isTestLab));
    }

    /**
     * Returns the voice's frequency, or NaN when no frame held a voice.
     */
    @Override
    protected Double doInBackground(Void... params) {
        try {
            // Any failure here ends the task with NaN, which onPostExecute reports as no voice.
            ActorImageTask.loadActors();
        } catch (Exception e) {
            Log.e(TAG, "Actor table: " + e.getMessage());
            return Double.NaN;
        }
        // Pitches are looked for from 20% below the lowest to 20% above the highest actor.
        double low = ActorImageTask.actors[0].frequency, high = ActorImageTask.actors[ActorImageTask.actors.length - 1].frequency;
        // The test tone takes a random frequency between the lowest and highest actor, so its
        // pitch falls inside the searched range.
        samples = views.isTestLab ? tone(low + new Random().nextDouble() * (high - low)) : record();
        pitches = framePitches(samples, low * 0.8, high * 1.2);
        return median(pitches);
    }

    private short[] record() {
        short[] data = new short[SAMPLE_RATE * RECORD_SECONDS];
        // At least FRAME*2 bytes, one frame of 16-bit samples, even when the device minimum is
        // smaller.
        int bufferSize = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), FRAME * 2);
        AudioRecord recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        try {
            recorder.startRecording();
            int read = 0;
            // Reads at most one frame at a time so level updates arrive often. A cancel, or a read
            // returning 0 or an error code, stops the loop; the unread tail stays zero and falls
            // below the voice threshold.
            while (read < data.length && !isCancelled()) {
                int n = recorder.read(data, read, Math.min(FRAME, data.length - read));
                if (n <= 0) {
                    break;
                }
                publishProgress((int) rms(data, read, n));
                read += n;
            }
            recorder.stop();
        } finally {
            // Releasing in finally frees the microphone even when startRecording or read throws.
            recorder.release();
        }
        return data;
    }

    /**
     * A voice-like tone with two overtones, for emulators and the test loop, which have no voice.
     */
    private static short[] tone(double hz) {
        short[] data = new short[SAMPLE_RATE * RECORD_SECONDS];
        for (int i = 0; i < data.length; i++) {
            double phase = 2 * Math.PI * hz * i / SAMPLE_RATE;
            // The peak is at most 6000 × 1.75 = 10500, inside the short range; the RMS, about 6000
            // × 0.81 ≈ 4860, clears VOICE_THRESHOLD, so every frame counts as voiced.
            data[i] = (short) (6000 * (Math.sin(phase) + 0.5 * Math.sin(2 * phase) + 0.25 * Math.sin(3 * phase)));
        }
        return data;
    }

    private static double rms(short[] data, int from, int count) {
        double sum = 0;
        for (int i = from; i < from + count; i++) {
            sum += (double) data[i] * data[i];
        }
        return Math.sqrt(sum / count);
    }

    /**
     * The pitch of each frame loud enough to be voice, by autocorrelation over the periods of
     * minHz to maxHz: the shortest period whose peak comes within 90% of the best one, so that a
     * multiple of the period is not taken for it.
     */
    private static double[] framePitches(short[] data, double minHz, double maxHz) {
        double[] result = new double[data.length / FRAME];
        // For example, 48 to 360 Hz gives minLag 16000/360 = 44 (truncated) and maxLag
        // ceil(16000/48) = 334; FRAME must exceed maxLag + 1, or the inner loop has no samples to
        // compare.
        int minLag = (int) (SAMPLE_RATE / maxHz), maxLag = (int) Math.ceil(SAMPLE_RATE / minHz);
        // Two spare slots make r[maxLag + 1] exist as the right neighbour of the last candidate;
        // the array is reused across frames because each voiced frame rewrites every slot it
        // reads.
        double[] r = new double[maxLag + 2];
        for (int f = 0; f < result.length; f++) {
            int start = f * FRAME;
            if (rms(data, start, FRAME) < VOICE_THRESHOLD) {
                continue;
            }
            double best = 0;
            // One lag beyond each end is computed so that the peak test and the interpolation
            // below have neighbours, but only lags inside the range compete for best.
            for (int lag = minLag - 1; lag <= maxLag + 1; lag++) {
                double xy = 0, xx = 0, yy = 0;
                for (int i = start; i < start + FRAME - lag; i++) {
                    xy += (double) data[i] * data[i + lag];
                    xx += (double) data[i] * data[i];
                    yy += (double) data[i + lag] * data[i + lag];
                }
                // Normalising by both segments' energies keeps the value within -1..1; the 1e-9
                // keeps an all-zero segment from dividing by zero.
                r[lag] = xy / Math.sqrt(xx * yy + 1e-9);
                if (lag >= minLag && lag <= maxLag) {
                    best = Math.max(best, r[lag]);
                }
            }
            // A frame whose best correlation is weak is noise, not voice.
            if (best < 0.5) {
                continue;
            }
            for (int lag = minLag; lag <= maxLag; lag++) {
                // The first qualifying lag is the shortest period. For a 100 Hz voice, the peaks
                // at lags 160 and 320 are alike, and 160 wins. When no lag is a local maximum
                // within 90% of best, the frame stays 0.
                if (r[lag] >= 0.9 * best && r[lag] >= r[lag - 1] && r[lag] >= r[lag + 1]) {
                    double curve = r[lag - 1] - 2 * r[lag] + r[lag + 1];
                    // A parabola through three points: r values 0.8, 0.95 and 0.9 give curve -0.2
                    // and shift 0.25, so lag 100 yields 16000/100.25 ≈ 159.6 Hz.
                    double shift = curve == 0 ? 0 : 0.5 * (r[lag - 1] - r[lag + 1]) / curve;
                    result[f] = SAMPLE_RATE / (lag + shift);
                    break;
                }
            }
        }
        return result;
    }

    private static double median(double[] values) {
        // Unvoiced frames, stored as 0, are left out: 0, 150, 0, 140, 160, 155 sort to 140, 150,
        // 155, 160 and give (150 + 155)/2 = 152.5.
        double[] voiced = new double[values.length];
        int n = 0;
        for (double v : values) {
            if (v > 0) {
                voiced[n++] = v;
            }
        }
        if (n == 0) {
            return Double.NaN;
        }
        Arrays.sort(voiced, 0, n);
        return (n % 2 == 1) ? voiced[n / 2] : (voiced[n / 2 - 1] + voiced[n / 2]) / 2;
    }

    @Override
    protected void onProgressUpdate(Integer... level) {
        dialog.setLevels(level[0], VOICE_THRESHOLD, MAX_LEVEL);
    }

    @Override
    protected void onPostExecute(Double result) {
        // Cleared first so that downloads may update the views; onCancelled clears it too, because
        // a cancelled task never reaches this method.
        views.recording[0] = false;
        if (samples != null) {
            showGraphs();
        }
        adManager.trackEvent("VoiceRecordTask", "frequency", String.valueOf(result));
        if (result.isNaN()) {
            showMessage(context.getString(R.string.text_no_voice));
            return;
        }
        frequency = result;
        try {
            // The constructor throws NoMatchException when no actor is near; execute then runs the
            // search and the download.
            imageTask = new ActorImageTask(views, dialog, frequency);
            dialog.setStatusText(context.getString(R.string.text_searching));
            imageTask.execute();
        } catch (NoMatchException e) {
            showMessage(context.getString(R.string.text_no_match, frequency));
        } catch (Exception e) {
            Log.e(TAG, String.valueOf(e.getMessage()));
            showMessage(String.valueOf(e.getMessage()));
        }
    }

    @Override
    protected void onCancelled() {
        views.recording[0] = false;
        showMessage(context.getString(R.string.text_info_abandoned));
    }

    private void showMessage(String text) {
        views.infoView.setText(text);
        dialog.dismiss();
    }

    private void showGraphs() {
        // 48000 samples / 400 gives step 120, so 400 points are plotted with x in seconds.
        int step = Math.max(1, samples.length / 400);
        GraphViewData[] wave = new GraphViewData[samples.length / step];
        for (int i = 0; i < wave.length; i++) {
            wave[i] = new GraphViewData((double) i * step / SAMPLE_RATE, samples[i * step]);
        }
        GraphViewData[] pitch = new GraphViewData[pitches.length];
        for (int i = 0; i < pitch.length; i++) {
            // Each pitch sits at its frame's start time, 1024/16000 = 0.064 s apart.
            pitch[i] = new GraphViewData((double) i * FRAME / SAMPLE_RATE, pitches[i]);
        }
        show(views.waveformGraph, wave);
        show(views.frequencyGraph, pitch);
    }

    private static void show(LineGraphView graph, GraphViewData[] data) {
        graph.removeAllSeries();
        graph.addSeries(new GraphViewSeries(data));
        graph.setVisibility(View.VISIBLE);
    }

    /**
     * Cancels the recording and the image search and download. Returns true while either is still
     * winding down.
     */
    public boolean cancelTask() {
        cancel(true);
        boolean busy = getStatus() == Status.RUNNING;
        if (imageTask != null) {
            imageTask.cancel(true);
            busy |= imageTask.cancelLoad() || imageTask.getStatus() == Status.RUNNING;
        }
        return busy;
    }

    /**
     * The literal "" until an actor was found, then its name for the chosen category.
     */
    public String getResultName() {
        return (imageTask == null) ? "" : imageTask.getDisplayName(views.category);
    }

    /**
     * The measured frequency as text.
     */
    public String getResultLabel() {
        // Locale.US keeps a decimal point whatever the user's locale, so 152.5 gives "152.5 Hz".
        return String.format(Locale.US, "%.1f Hz", frequency);
    }

    /**
     * Steps to the next picture of the result. Returns whether its download started.
     */
    public boolean loadNextImage() {
        return imageTask != null && imageTask.loadImage();
    }
}
