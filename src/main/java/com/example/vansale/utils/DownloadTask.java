/*
 * Downloads one file over HTTP into the app's external Downloads folder and tells the user when it
 * finishes. Constructing a DownloadTask starts the work at once. The progress dialog opens before
 * the background step; the background step fetches the URL with the stored bearer token and
 * streams it to disk; the post step shows the success dialog only if outputFile is still set. The
 * inner task shares progressDialog, context and the file names with the outer object, and context
 * must be an Activity because the error path casts it.
 */
package com.example.vansale.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;

import com.example.vansale.App;
import com.example.vansale.R;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadTask {

    private ProgressDialog progressDialog;
    private String downloadUrl = "", downloadFileName = "";
    private Context context;

    public DownloadTask(Context context, String downloadUrl, String downloadFileName) {

        this.context = context;
        this.downloadUrl = downloadUrl;
        this.downloadFileName = downloadFileName;
        // AsyncTask.execute must be called from the main thread, so this constructor must be
        // called there too.
        new DownloadingTask().execute();
    }

    private class DownloadingTask extends AsyncTask<Void, Void, Void> {

        /**
         * Set by doInBackground and read by onPostExecute; a null outputFile marks a failed
         * download.
         */
        File downloadsFolder = null;
        File outputFile = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Downloading...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected void onPostExecute(Void result) {
            try {
                // On failure the dialog was already dismissed in the catch block, so only the
                // success path dismisses it here.
                if (outputFile != null) {
                    progressDialog.dismiss();
                    Context mContext = new ContextThemeWrapper(context, R.style.AppTheme);
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setTitle(context.getString(R.string.invoice_bill));
                    builder.setMessage(context.getString(R.string.invoice_downloaded_successfully));
                    builder.setCancelable(false);
                    builder.setPositiveButton(
                            context.getString(R.string.OK),
                            (dialog, id) -> {
                            });
                    builder.setNegativeButton(context.getString(R.string.open_file),
                            (dialog, id) -> App.openPdfFile(context, downloadFileName));
                    builder.show();
                }
            } catch (Exception e) {
                e.printStackTrace();

            }

            super.onPostExecute(result);
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            HttpURLConnection c = null;
            try {
                // With no saved token, the header becomes "Bearer -".
                String token = Hawk.get(Constants.TOKEN, "-");
                URL url = new URL(downloadUrl);
                c = (HttpURLConnection) url.openConnection();
                c.setRequestMethod("GET");
                c.addRequestProperty("Authorization", "Bearer " + token);
                c.connect();

                int responseCode = c.getResponseCode();

                // getExternalFilesDir returns null when shared storage is unavailable, which
                // throws here and goes to the catch block.
                downloadsFolder = new File(context.getExternalFilesDir(null).getAbsolutePath() + "/Downloads");

                if (!downloadsFolder.exists()) {
                    // mkdir creates a single level; the parent already exists because
                    // getExternalFilesDir creates it.
                    downloadsFolder.mkdir();
                }

                outputFile = new File(downloadsFolder, downloadFileName);


                if (!outputFile.exists()) {
                    outputFile.createNewFile();
                }

                // Opening the stream truncates an existing file, so a download with the same name
                // overwrites the earlier one.
                // An error status makes getInputStream throw, which leads to the catch block with
                // outputFile cleared. The input stream is opened first, so the file is untouched then.
                try (InputStream is = c.getInputStream();
                     FileOutputStream fos = new FileOutputStream(outputFile)) {




                    // Copies in 1024-byte chunks and writes only the bytesRead returned, so a
                    // short final read of, say, 300 bytes writes exactly 300.
                    byte[] buffer = new byte[1024];

                    int bytesRead;
                    while ((bytesRead = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, bytesRead);
                    }
                }

            } catch (Exception e) {
                UIUtils.showMessageDialog((Activity) context, context.getString(R.string.download_error_ocurred), null);

                progressDialog.dismiss();
                e.printStackTrace();
                outputFile = null;
            } finally {
                // Disconnects on both the success and failure paths.
                if (c != null) {
                    c.disconnect();
                }
            }
            return null;
        }
    }
}
