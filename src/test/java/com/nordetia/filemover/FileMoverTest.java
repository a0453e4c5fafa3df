/*
 * Checks FileMover against Robolectric's fake content resolver. Each test writes a three-byte
 * private file and routes the MediaStore entry's output to a buffer or a failing stream. It then
 * calls MoveFile or OpenDownloads and inspects the recorded inserts, deletes, started intents and
 * log. Together the tests pin down the move contract: on success the bytes reach the Downloads
 * entry and the original is deleted. If the copy or the insert fails, the original stays and null
 * is returned.
 */
package com.nordetia.filemover;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FileMoverTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * The URI MoveFile is expected to get from its insert and return; output streams are
     * registered against it.
     */
    private final Uri entry = Uri.parse("content://media/external/file/1");

    /**
     * Creates report.pdf holding bytes 1, 2, 3 in the activity's private files directory,
     * overwriting any earlier copy, so each test starts with a fresh original.
     */
    private File privateFile() throws IOException {
        File file = new File(activity.getFilesDir(), "report.pdf");
        Files.write(file.toPath(), new byte[] {1, 2, 3});
        return file;
    }

    @Test
    public void moveFileCopiesIntoDownloadsAndDeletesTheOriginal() throws IOException {
        File file = privateFile();
        ByteArrayOutputStream downloads = new ByteArrayOutputStream();
        shadowOf(activity.getContentResolver()).registerOutputStream(entry, downloads);

        Uri uri = FileMover.MoveFile(file.getPath(), "report.pdf", "", activity);

        assertEquals(entry, uri);
        assertArrayEquals(new byte[] {1, 2, 3}, downloads.toByteArray());
        assertFalse(file.exists());
        // Index 0 is the Downloads entry's insert, and its metadata is checked: the display name,
        // application/pdf for the .pdf name, and Download as the relative path.
        ContentValues values = shadowOf(activity.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals("report.pdf", values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        assertEquals("application/pdf", values.getAsString(MediaStore.MediaColumns.MIME_TYPE));
        assertEquals("Download", values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
    }

    @Test
    public void openDownloadsStartsTheDownloadsViewer() {
        FileMover.OpenDownloads(activity);

        assertEquals(DownloadManager.ACTION_VIEW_DOWNLOADS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void failedCopyKeepsTheOriginalDropsTheEntryAndReturnsNull() throws IOException {
        File file = privateFile();
        // OutputStream's array writes fall back to write(int), so any write fails on its first
        // byte, however MoveFile buffers.
        shadowOf(activity.getContentResolver()).registerOutputStream(entry, new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                throw new IOException("disk full");
            }
        });

        assertNull(FileMover.MoveFile(file.getPath(), "report.pdf", "", activity));
        assertTrue(file.exists());
        // The half-made entry must be removed, so the first recorded delete targets the entry URI.
        assertEquals(entry, shadowOf(activity.getContentResolver()).getDeleteStatements().get(0).getUri());
        // The message is the fixed prefix followed by the IOException's own message, logged under
        // the tag FileMover.
        assertEquals("Error moving file: disk full", ShadowLog.getLogsForTag("FileMover").get(0).msg);
    }

    @Test
    public void failedInsertKeepsTheOriginalAndReturnsNull() throws IOException {
        File file = privateFile();
        // Replaces the media authority with a provider whose insert returns null, so MoveFile gets
        // no entry to write into.
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return null; }
            @Override public String getType(Uri uri) { return null; }
            @Override public Uri insert(Uri uri, ContentValues values) { return null; }
            @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
            @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        });

        assertNull(FileMover.MoveFile(file.getPath(), "report.pdf", "", activity));
        // With no entry created, nothing was copied, so the original must still exist.
        assertTrue(file.exists());
    }
}
