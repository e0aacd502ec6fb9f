package com.example.gsm.ui

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import logging.AppLogger

/** Result of an activity started for a result; only logged. */
class IntentResultCallback(val activity: MainActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        AppLogger.d("MainActivity - intent result ${result.resultCode}")
    }
}
