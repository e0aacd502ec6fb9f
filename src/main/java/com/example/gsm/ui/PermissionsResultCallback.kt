package com.example.gsm.ui

import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import com.example.gsm3.R

/** Result of the start-up permission request: with every permission granted the app goes on to ask to be exempt from battery optimisation, so call broadcasts keep arriving, then for the overlay permission and the call-screening role that the caller window and call screening need. */
class PermissionsResultCallback(val activity: MainActivity) : ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        // An empty map passes all() and carries on as if everything were granted.
        if (result.values.all { it }) {
            // The three requests are made in this order, with no wait between them.
            activity.requestIgnoreBatteryOptimizations()
            activity.requestOverlayPermission()
            activity.requestCallScreeningRole()
        } else {
            Toast.makeText(activity, R.string.permissions_required, Toast.LENGTH_LONG).show()
        }
    }
}
