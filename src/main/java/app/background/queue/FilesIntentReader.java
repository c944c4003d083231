/*
 * Reads the `Files` list stored under the "fileUris" intent extra, returning null when that extra
 * is absent.
 */
package app.background.queue;

import android.content.Intent;

import com.veldelix.focs.feature_focs.domain.model.files.Files;

import java.util.ArrayList;

public final class FilesIntentReader {
    public static ArrayList getFilesFromIntent(Intent intent) {
        return (ArrayList<Files>) intent.getParcelableArrayListExtra("fileUris", Files.class);
    }
}
