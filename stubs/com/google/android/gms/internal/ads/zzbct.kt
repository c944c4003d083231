// Stand-in for an internal flag of the Mobile Ads SDK (not served here): a flag is only its default value.
package com.google.android.gms.internal.ads

class zzbct(val defaultValue: Any)
