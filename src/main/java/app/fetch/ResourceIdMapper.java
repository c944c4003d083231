/*
 * Turns an Android resource id into an "android.resource" Uri built from the context's package
 * name and the numeric id. It returns null when the id has no resource entry, either because the
 * lookup throws `NotFoundException` or because it returns a null name.
 */
package app.fetch;

import coil.request.Options;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

public final class ResourceIdMapper implements Mapper {
    @Override
    public Object map(Object data, Options options) {
        int resId = ((Number) data).intValue();
        Context context = options.getContext();

        try {
            String entryName = context.getResources().getResourceEntryName(resId);
            if (entryName == null) {
                return null;
            }
        } catch (Resources.NotFoundException e) {
            return null;
        }

        return Uri.parse("android.resource://" + context.getPackageName() + "/" + resId);
    }
}
