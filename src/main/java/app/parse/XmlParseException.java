/*
 * A SAX exception carrying a message and optionally the exception that caused it.
 */
package app.parse;

import org.xml.sax.SAXException;

public final class XmlParseException extends SAXException {
    public XmlParseException(String message) {
        super(message);
    }
    public XmlParseException(String message, Exception exception) {
        super(message, exception);
    }
}
