/*
 * Immutable pair of a URL and an applink flag, printed by toString as a label with the URL
 * appended.
 */
package analytics.events;

public final class AppLinkInfo {
    public final boolean applink;

    public final String url;

    public AppLinkInfo(String url, boolean applink) {
        this.url = url;
        this.applink = applink;
    }

    @Override
    public final String toString() {
        String str;
        if (this.applink) {
            str = "Applink";
        } else {
            str = "Unclassified";
        }
        String str2 = this.url;
        // With url x and applink true the result is Applink(x); a null url gives only the label.
        if (str2 != null) {
            return str + "(" + str2 + ")";
        }
        return str;
    }
}
