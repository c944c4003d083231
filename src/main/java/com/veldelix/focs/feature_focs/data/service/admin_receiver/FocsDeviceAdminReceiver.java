/*
 * Empty device admin receiver; every callback keeps the default behaviour of its base class.
 */
package com.veldelix.focs.feature_focs.data.service.admin_receiver;

import android.app.admin.DeviceAdminReceiver;

public final class FocsDeviceAdminReceiver extends DeviceAdminReceiver {
}
