package app.auth.coroutines

import android.content.Intent
import com.example.gsm.ui.MainActivity
import com.example.gsm.ui.auth.AuthActivity

/** Navegación a MainActivity y finaliza el flujo de auth. */
internal fun navigateToMain(activity: AuthActivity) {
    // Inside with, this is the activity, which serves as the Intent's context.
    with(activity) {
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing after starting MainActivity keeps Back from returning to the auth screen.
        finish()
    }
}
