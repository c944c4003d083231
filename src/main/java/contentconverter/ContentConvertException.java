/*
 * Checked exception for a failed content conversion that keeps both the message and the cause.
 */
package contentconverter;

public class ContentConvertException extends Exception {
   public ContentConvertException(String message, Throwable cause) {
      super(message, cause);
   }
}
