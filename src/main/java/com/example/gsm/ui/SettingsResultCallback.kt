package com.example.gsm.ui

import android.provider.Settings
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.example.gsm3.R

/** Back from a system settings screen: the caller-information window needs the overlay permission. */
class SettingsResultCallback(val activity: MainActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // The result code is ignored; the permission itself is checked again, as the settings
        // screen returns no grant result.
        if (!Settings.canDrawOverlays(activity)) {
            Toast.makeText(activity, R.string.overlay_permission_required, Toast.LENGTH_LONG).show()
        }
    }
}
