package com.veldelix.focs.feature_focs.presentation.main.main.views

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import app.home2.HiltBaseAppCompatActivity
import app.home2.LoginScreen

/**
 * Phone number verification, opened from the account actions; the back button closes it.
 */
class PhoneVerificationActivity : HiltBaseAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent { LoginScreen.Content(onBack = { finish() }) }
    }

    companion object {
        @JvmField
        val defaultIndex: Int = 0
    }
}
