package com.example.gsm.ui

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

// The main screen's launcher callbacks. Placeholders until their issue (14) gives them their jobs.

class IntentResultCallback(val activity: MainActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {}
}

class SettingsResultCallback(val activity: MainActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {}
}

class PermissionsResultCallback(val activity: MainActivity) : ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {}
}
