/*
 * Runs FileMover end to end under Robolectric on a real file named by -Dfile. It builds an
 * Activity and routes the content resolver's output for the entry URI into target/Download. It
 * then calls MoveFile and then OpenDownloads, and prints what each produced.
 */
package com.nordetia.filemover;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Stand-in for the Unity game that loads this plug-in: it calls FileMover with an Activity, as the
 * game's C# does, on the file given by -Dfile=PATH. target/Download stands in for the shared
 * Downloads collection.
 */
@RunWith(RobolectricTestRunner.class)
public class FileMoverExample {
    @Test
    public void run() throws IOException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Sends Robolectric's log to the console, so FileMover's log lines, such as an error
        // message, show up beside the printed results.
        ShadowLog.stream = System.out;
        // Throws NullPointerException when -Dfile is not set, because new File rejects a null
        // path.
        File file = new File(System.getProperty("file"));
        File download = new File("target/Download", file.getName());
        download.getParentFile().mkdirs();
        // Registered before MoveFile runs, so bytes written to this content URI land in
        // target/Download under the source file's name.
        shadowOf(activity.getContentResolver())
                .registerOutputStream(Uri.parse("content://media/external/file/1"), new FileOutputStream(download));

        Uri uri = FileMover.MoveFile(file.getPath(), file.getName(), "", activity);
        System.out.println("MoveFile returned " + uri + "; the bytes went to " + download.getPath());

        FileMover.OpenDownloads(activity);
        // getNextStartedActivity gives the intent the shadow recorded, or null if nothing was
        // started.
        System.out.println("OpenDownloads started " + shadowOf(activity).getNextStartedActivity());
    }
}
