/*
 * Moves a file from a private path into the shared Downloads collection through MediaStore, and
 * can open the system downloads screen. MoveFile inserts a MediaStore row for the file, streams
 * the bytes into that row, then deletes the source. If copying fails, it removes the row again.
 */
package com.nordetia.filemover;

import android.app.DownloadManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;

public class FileMover {
    public static void OpenDownloads(Context context) {
        Intent intent = new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS);
        context.startActivity(intent);
    }

    /**
     * Copies the file at filePath into the shared Downloads collection through MediaStore, deletes
     * the original, and returns the new entry's content Uri, or null when the move fails.
     */
    public static Uri MoveFile(String filePath, String fileName, String subdirectory, Context context) throws FileNotFoundException {
        File privateFile = new File(filePath);
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();

        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf");

        // From Android 10 (Q) on, RELATIVE_PATH places the entry under Downloads; older versions
        // take an absolute DATA path built from the external storage root.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);
        } else {
            values.put(MediaStore.MediaColumns.DATA, Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + fileName);
        }

        Uri downloadsUri = MediaStore.Files.getContentUri("external");
        Uri uri = resolver.insert(downloadsUri, values);
        // A null result means the provider refused the row, so nothing has been written yet.
        if (uri == null) {
            return null;
        }
        OutputStream outputStream = resolver.openOutputStream(uri);

        // Try-with-resources closes both streams even when the copy throws.
        try (outputStream; FileInputStream inputStream = new FileInputStream(privateFile)) {
            byte[] buffer = new byte[1024];
            int length;

            // Copies in 1024-byte chunks until read returns -1; a 2500-byte file takes reads of
            // 1024, 1024 and 452.
            while ((length = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
            }

            inputStream.close();
            outputStream.close();
            // The source is deleted only after every byte has been written.
            privateFile.delete();
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("FileMover", "Error moving file: " + e.getMessage());
            // Deleting the inserted row keeps a partial or empty entry out of Downloads.
            resolver.delete(uri, null, null);
            return null;
        }

        return uri;
    }

}
