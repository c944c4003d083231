/*
 * Logs the outcome of a user limit check under the USERLIMIT tag: the data on success and the
 * message on error.
 */
package app.plans.viewmodel

import android.util.Log
import app.common.Resource

internal class CheckUserLimitResultCoroutine(
    private val l: Resource<Boolean>
){
    operator fun invoke(){
        // Loading produces no log entry.
        when (l) {
            is Resource.Success -> {
                Log.d(
                    "USERLIMIT",
                    "USER LIMIT CHECKED ${l.data}"
                )
            }

            is Resource.Error -> {
                Log.d(
                    "USERLIMIT",
                    "USER LIMIT ERROR ${l.message}"
                )
            }

            is Resource.Loading -> {}
        }
    }
}
