package app.rewardads.viewmodel

 fun Byte.toHexString() = "%02x".format(this) // Convert a byte to a hex string
