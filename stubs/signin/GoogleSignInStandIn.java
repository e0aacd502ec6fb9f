/*
 * Stand-in for Google's sign-in screen (Google Play services), for runs and tests under Robolectric
 * here, where that screen can't run. It answers the sign-in intent the app started for a result the
 * way Google's screen does: RESULT_OK with the signed-in account under the "googleSignInAccount"
 * extra, which GoogleSignIn.getSignedInAccountFromIntent reads (play-services-auth 20.7.0). The
 * account carries a one-time server auth code, which it asks from the backend stand-in's consent
 * endpoint (GET <google url>auth?email=...), so the app's token exchange can redeem it there. Like
 * Google's screen, it keeps the account where the library keeps the last signed-in one (its storage
 * in the app's process), which GoogleSignIn.getLastSignedInAccount reads; signOut forgets it, as the
 * library's sign-out does.
 */
package signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.zbn;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

public final class GoogleSignInStandIn {
    private GoogleSignInStandIn() {
    }

    /** Signs {@code email} ({@code name}) in on the sign-in intent that {@code activity} started last. */
    public static void signIn(Activity activity, String googleUrl, String email, String name) throws Exception {
        ShadowActivity shadow = Shadows.shadowOf(activity);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        if (request == null || !request.intent.getAction().startsWith("com.google.android.gms.auth")) {
            throw new IllegalStateException("no Google sign-in intent was started");
        }
        String code;
        try (InputStream in = new URL(googleUrl + "auth?email=" + URLEncoder.encode(email, "UTF-8")).openStream()) {
            code = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getString("code");
        }
        // The account in the JSON form play-services-auth itself stores accounts in.
        JSONObject json = new JSONObject().put("email", email).put("displayName", name).put("serverAuthCode", code)
                .put("expirationTime", "0").put("grantedScopes", new JSONArray()).put("obfuscatedIdentifier", email);
        GoogleSignInAccount account = GoogleSignInAccount.zab(json.toString());
        zbn.zbc(activity).zbe(GoogleSignInOptions.DEFAULT_SIGN_IN, account);
        shadow.receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
    }

    /** Forgets the signed-in account. */
    public static void signOut(Context context) {
        zbn.zbc(context).zbd();
    }
}
