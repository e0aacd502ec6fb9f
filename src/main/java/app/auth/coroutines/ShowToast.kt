package app.auth.coroutines

import android.widget.Toast
import com.example.gsm.ui.auth.AuthActivity

/** Toast corto que muestra el mensaje recibido alimentado por messageChannel en AuthViewModel. */
internal fun showToast(activity: AuthActivity, message: String) {
    // The application context keeps the toast from holding a reference to the activity.
    Toast.makeText(activity.applicationContext, message, Toast.LENGTH_SHORT).show()
}
