/*
 * Handles the return from the call-screening role request. It logs the result code, and on Android
 * 10 and later it shows a long toast if the role still isn't held. The role state is read
 * directly, so the result code itself decides nothing.
 */
package com.example.gsm.ui

import android.app.role.RoleManager
import android.content.Context
import android.os.Build
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.example.gsm3.R
import logging.AppLogger

/** Back from the role manager's request: calls are screened only while the app holds the call-screening role. */
class IntentResultCallback(val activity: MainActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        AppLogger.d("MainActivity - intent result ${result.resultCode}")
        // RoleManager only exists from API 29, and && stops before reaching it on older versions,
        // so those never show the toast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
            !(activity.getSystemService(Context.ROLE_SERVICE) as RoleManager).isRoleHeld(RoleManager.ROLE_CALL_SCREENING)
        ) {
            Toast.makeText(activity, R.string.call_screening_role_required, Toast.LENGTH_LONG).show()
        }
    }
}
