// Part of the Firebase App Check stand-in (not served here): the one instance that FirebaseAppCheck.getInstance() hands out.
package com.google.firebase.appcheck.internal

import com.google.firebase.appcheck.FirebaseAppCheck

class DefaultFirebaseAppCheck private constructor() : FirebaseAppCheck() {
    internal companion object {
        val instance = DefaultFirebaseAppCheck()
    }
}
