/*
 * Downloads one sound file over HTTP into the app's private files directory in the background and
 * reports start and end to a delegate on the main thread. The caller executes it with one list
 * whose first element is the URL and second the file name. processStart runs before the download
 * and processFinish after it has succeeded or failed; a cancelled task gets no processFinish,
 * because AsyncTask then calls onCancelled instead of onPostExecute.
 */
package com.melvelor.turkishlanguage.util;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

// Downloads a sound (data: [url, file name]) into the app's files dir
public class DownloadSoundTask extends AsyncTask<List<String>, Void, Boolean> {
    private static final String TAG = DownloadSoundTask.class.getSimpleName();

    private AsyncDLResponse delegate;
    private File filesDir;

    public interface AsyncDLResponse {
        void processFinish();

        void processStart();
    }

    public DownloadSoundTask(AsyncDLResponse delegate, Context context) {
        this.delegate = delegate;
        // Keeps only the directory, not the context itself.
        this.filesDir = context.getFilesDir();
    }

    @Override
    protected void onPreExecute() {
        delegate.processStart();
    }

    @Override
    protected Boolean doInBackground(List<String>... lists) {
        // Resolved inside filesDir; an existing file with that name is overwritten once the stream
        // opens.
        File file = new File(filesDir, lists[0].get(1));
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(lists[0].get(0)).openConnection();
            // Any status other than 200 goes to the catch, which deletes the file and returns
            // false.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new Exception("response " + connection.getResponseCode());
            }
            try (InputStream input = connection.getInputStream(); OutputStream output = new FileOutputStream(file)) {
                byte[] buffer = new byte[4096];
                int length;
                // Checking isCancelled between 4 KB chunks lets a cancel stop the copy before the
                // stream ends.
                while ((length = input.read(buffer)) > 0 && !isCancelled()) {
                    output.write(buffer, 0, length);
                }
            }
            // A cancelled copy leaves a truncated file, removed here so a check such as
            // Utils.isFileExist does not find it.
            if (isCancelled()) {
                file.delete();
                return false;
            }
            return true;
        } catch (Exception e) {
            Log.e(TAG, "" + e.getMessage());
            // keep no partial file, so the next tap downloads again
            file.delete();
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean result) {
        // The result is not passed on: the delegate only learns that the task ended.
        delegate.processFinish();
    }
}
