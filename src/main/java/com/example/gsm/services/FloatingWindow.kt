package com.example.gsm.services

import android.content.Intent
import android.os.IBinder

// The caller-information window: a placeholder until the calls issue (13) writes it. The phone-state
// receiver and the service component name it.
class FloatingWindow : Hilt_FloatingWindow() {
    override fun onBind(intent: Intent?): IBinder? = null
}
