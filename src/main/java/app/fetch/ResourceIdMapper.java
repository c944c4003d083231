package app.fetch;

import W4.m;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

public final class ResourceIdMapper implements Mapper {
    @Override
    public Object map(Object data, m options) {
        int resId = ((Number) data).intValue();
        Context context = options.a;

        // Unknown ids give null instead of a URI that points at nothing.
        try {
            String entryName = context.getResources().getResourceEntryName(resId);
            if (entryName == null) {
                return null;
            }
        } catch (Resources.NotFoundException e) {
            return null;
        }

        // The URI uses the android.resource scheme, this package as authority and the numeric id
        // as path.
        return Uri.parse("android.resource://" + context.getPackageName() + "/" + resId);
    }
}
