// Stand-in for the Firebase App Check SDK, which is not served here: a handle that the app is handed but never asks for a token.
package com.google.firebase.appcheck

import com.google.firebase.appcheck.internal.DefaultFirebaseAppCheck

abstract class FirebaseAppCheck {
    companion object {
        @JvmStatic
        fun getInstance(): FirebaseAppCheck = DefaultFirebaseAppCheck.instance
    }
}

/** A token is never issued here. */
abstract class AppCheckToken
