/*
 * Serializable record of one file: name, path, MIME type, creation time and a deleted flag, plus
 * an optional row id.
 */
package app.data.files;

import java.io.Serializable;

public final class FileRecord implements Serializable {
   public String fileName;
   public boolean isDeleted;
   public String filePath;
   public long createdAt;
   public String mimeType;
   /**
    * Not set by the constructor, so it stays null until assigned.
    */
   public Integer rowId;

   public FileRecord(String fileName, boolean isDeleted, String filePath, long createdAt, String mimeType) {
      this.fileName = fileName;
      this.isDeleted = isDeleted;
      this.filePath = filePath;
      this.createdAt = createdAt;
      this.mimeType = mimeType;
   }
}
