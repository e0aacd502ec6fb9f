/*
 * Stand-in for Google's sign-in screen (Google Play services), for runs and tests under Robolectric
 * here, where that screen can't run. It answers the sign-in intent the app started for a result the
 * way Google's screen does: RESULT_OK with the signed-in account under the "googleSignInAccount"
 * extra, which GoogleSignIn.getSignedInAccountFromIntent reads (play-services-auth 20.7.0). The
 * account carries a one-time server auth code, which it asks from the backend stand-in's consent
 * endpoint (GET <google url>auth?email=...), so the app's token exchange can redeem it there.
 */
package signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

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

    /** Signs {@code email} in on the sign-in intent that {@code activity} started last. */
    public static void signIn(Activity activity, String googleUrl, String email) throws Exception {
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
        JSONObject account = new JSONObject().put("email", email).put("serverAuthCode", code)
                .put("expirationTime", "0").put("grantedScopes", new JSONArray()).put("obfuscatedIdentifier", email);
        Intent result = new Intent().putExtra("googleSignInAccount", GoogleSignInAccount.zab(account.toString()));
        shadow.receiveResult(request.intent, Activity.RESULT_OK, result);
    }
}
