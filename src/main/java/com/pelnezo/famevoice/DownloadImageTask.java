/*
 * Loads one image over HTTP off the main thread and shows it in the holder's image switcher, with
 * an attribution or an error text. doInBackground makes up to three attempts through
 * downloadDrawable. The first two use the request's main URL and the last uses its fallback URL; a
 * timeout jumps to the fallback and an OutOfMemoryError shrinks the decode. downloadDrawable and
 * onCancelled share the connection and stream fields under the task's own lock, so a cancel can
 * close an open download. The running flag is set in onPreExecute and cleared once the result is
 * shown or the task is cancelled.
 */
package com.pelnezo.famevoice;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.FileNotFoundException;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

public class DownloadImageTask extends AsyncTask<Void, String, Drawable> {

   // ------------------------------------------------------------
   private enum DownloadState {
      Init,
      NoConnection,
      FileNotFound,
      Success,
      Timeout,
      OutOfMemory,
      Cancelled,
      Other
   }

   /**
    * Gives the state's name for the photo_error text shown when no drawable was loaded.
    */
   static String stateName(DownloadState s){
      switch (s){
         case Init:         return "Init";
         case NoConnection: return "NoConnection";
         case FileNotFound: return "FileNotFound";
         case Success:      return "Success";
         case Timeout:      return "Timeout";
         case OutOfMemory:  return "OutOfMemory";
         case Cancelled:    return "Cancelled";
         case Other:        return "Other";
         default:           return "Unknown";
      }
   }

   // ------------------------------------------------------------
   // Skip the right amount in the inputstream
   static class SkipInputStream extends FilterInputStream {
      public SkipInputStream(InputStream in) {
         super(in);
      }
      /**
       * skip(n) keeps going until n bytes are skipped or the stream ends. When the inner skip
       * returns 0, one byte is read to tell a stall from the end. For example, n = 10 with inner
       * skips of 4 and then 0 reads one byte, giving a total of 5, and loops on. A read of -1
       * stops the loop and returns the shorter count.
       */
      @Override
      public long skip(long n) throws IOException {
         long total = 0L;
         while (total < n) {
            long skipped = in.skip(n-total);
            if (skipped == 0L) {
               if ( read() < 0)
                  break;
               else
                  skipped = 1;
            }
            total += skipped;
         }
         return total;
      }
   }

   // ------------------------------------------------------------
   private final String tag = "DownloadImageTask";

   // ------------------------------------------------------------
   private final AnalysisViews holder;
   private final SearchResult request;
   /**
    * Advanced before each step in downloadDrawable, so after a failed attempt it names the last
    * step reached; showDrawable reads it for the error text.
    */
   private DownloadState status;
   private HttpURLConnection connection = null;
   private BufferedInputStream inputStream = null;

   // ------------------------------------------------------------
   public DownloadImageTask(AnalysisViews holder, SearchResult request) {
      super();
      this.holder = holder;
      this.request = request;
      status = DownloadState.Init;
   }

   // ------------------------------------------------------------
   private Drawable downloadDrawable(String url, BitmapFactory.Options options) throws SocketTimeoutException {
      Drawable drawable;
      try {
         // Same lock as onCancelled. A cancel either lands before this block, which then opens
         // nothing, or after connection and inputStream are assigned, so onCancelled can
         // disconnect and close them.
         synchronized (this) {
            if (!isCancelled()) {
               // Stays NoConnection until connect() returns, and stays FileNotFound if
               // getInputStream fails or no drawable results.
               status = DownloadState.NoConnection;
               connection = (HttpURLConnection) new URL(url).openConnection();
               // Waits up to 3 s to connect and 10 s per read; either limit raises
               // SocketTimeoutException, which is passed on to doInBackground.
               connection.setConnectTimeout(3000);
               connection.setReadTimeout(10000);
               connection.connect();
               status = DownloadState.FileNotFound;
               inputStream = new BufferedInputStream(connection.getInputStream());
            }
         }
         // options carries inSampleSize from doInBackground, so a retry after OutOfMemoryError
         // decodes smaller.
         Bitmap bitmap = BitmapFactory.decodeStream(new SkipInputStream(inputStream), null, options);
         inputStream.close();
         // A bitmap decoded after cancellation is dropped so nothing is shown.
         if (bitmap != null && !isCancelled())
            drawable = new BitmapDrawable(holder.resources, bitmap);
         else
            drawable = null;
      } catch (SocketTimeoutException e){
         inputStream = null;
         connection = null;
         throw e;
      } catch (FileNotFoundException e) {
         // A missing file just returns null; the loop still tries the remaining attempts.
         inputStream = null;
         connection = null;
         drawable = null;
      } catch (OutOfMemoryError e) {
         // The caller retries at a smaller size. This attempt's stream and connection are released
         // first, since no other catch or the clearing below sees an Error.
         connection.disconnect();
         inputStream = null;
         connection = null;
         throw e;
      } catch (NullPointerException e) {
         inputStream = null;
         connection = null;
         throw e;
      }
      catch (Exception e){
         // Any other failure is logged and gives null, so the loop moves on to the next attempt.
         if (e.getMessage() != null)
            Log.e(tag, e.getMessage());
         e.printStackTrace();
         drawable = null;
      }
      // Cleared on every path that does not throw, so onCancelled won't touch a finished
      // connection.
      inputStream = null;
      connection = null;
      return drawable;
   }

   // ------------------------------------------------------------
   @Override
   protected Drawable doInBackground(Void... params) {
      Drawable drawable = null;
      status = DownloadState.Init;
      BitmapFactory.Options options = new BitmapFactory.Options();
      final int maxTries = 3;
      String url;
      // Stops at the first success or after three attempts.
      for(int attempt = 0; attempt < maxTries && status != DownloadState.Success; ++attempt) {
         if (attempt >= maxTries - 1)
            url = request.fallbackUrl;
         else
            url = request.getUrl();
         try {
            drawable = downloadDrawable(url, options);
            // A null drawable without an exception leaves status as downloadDrawable set it, and
            // the loop tries again.
            if (drawable != null)
               status = DownloadState.Success;
         } catch (SocketTimeoutException e){
            // A timeout jumps to the fallback. attempt becomes 1 and the loop raises it to 2, the
            // last attempt, so two timeouts in a row end the loop.
            if (attempt == 0) attempt = 1;
            status = DownloadState.Timeout;
         } catch (OutOfMemoryError e){
            // BitmapFactory then decodes at one eighth of the width and height, so 4000×3000
            // becomes 500×375; the next attempt uses this.
            options.inSampleSize = 8;
            status = DownloadState.OutOfMemory;
         } catch (NullPointerException e){
            // status is left unchanged, so the loop retries; the error is logged only when the
            // task was not cancelled.
            if (!isCancelled()) {
               if (e.getMessage() != null)
                  Log.e(tag, e.getMessage());
               e.printStackTrace();
            }
         } catch (Exception e){
            if (e.getMessage() != null)
               Log.e(tag, e.getMessage());
            e.printStackTrace();
            status = DownloadState.Other;
         }
      }
      // The last attempt's drawable, or null if every attempt failed.
      return drawable;
   }

   // ------------------------------------------------------------
   private boolean running = false;

   // ------------------------------------------------------------
   public boolean isRunning(){
      return running;
   }
   // ------------------------------------------------------------
   protected void showDrawable(Drawable drawable) {
      // When recording[0] is set the views are left alone, but running is still cleared.
      if (!holder.recording[0]) {
         Handler mainThreadHandler = new Handler(Looper.getMainLooper());
         mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
               holder.imageSwitcher.setImageDrawable(drawable);
               // update text
               if (drawable != null)
                  holder.infoView.setText(holder.resources.getString(R.string.photo_attribution, request.getUrl()));
               else
                  holder.infoView.setText(holder.resources.getString(R.string.photo_error, stateName(status), request.getUrl()));
            }
         });
      }
      running = false;
   }

   // ------------------------------------------------------------
   @Override
   protected void onCancelled() {
      // Locks against downloadDrawable, so the connection and stream seen here are the ones it
      // opened, or null when none is open.
      synchronized (this) {
         try {
            if (connection != null) {
               // Closes the attempt's connection and stream while the worker may still be reading
               // from them.
               connection.disconnect();
               connection.setConnectTimeout(0);
               connection.setReadTimeout(0);
            }
            if (inputStream != null)
               inputStream.close();
         } catch (IOException e) {
            e.printStackTrace();
         }
         Handler mainThreadHandler = new Handler(Looper.getMainLooper());
         mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
               holder.infoView.setText("Load imaged cancelled");
            }
         });
         status = DownloadState.Cancelled;
      }
      // Cleared here as in showDrawable, so isRunning turns false on either ending.
      running = false;
   }

   // ------------------------------------------------------------
   @Override
   protected void onPostExecute(Drawable drawable) {
      showDrawable(drawable);
   }

   // ------------------------------------------------------------
   @Override
   protected void onPreExecute(){
      // isRunning stays true from here until showDrawable or onCancelled clears it.
      running = true;
      // The loading text is posted only when the holder has an info view.
      if (holder.infoView != null){
         Handler mainThreadHandler = new Handler(Looper.getMainLooper());
         mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
               holder.infoView.setText("Loading image...");
            }
         });
      }
   }

}
