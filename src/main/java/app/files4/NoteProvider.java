package app.files4;

import app.files.FileManager;

public interface NoteProvider {

    /**
     * Despite its name, this returns a FileManager rather than a Note.
     */
    FileManager getNote();
}
