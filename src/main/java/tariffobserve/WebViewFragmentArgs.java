package tariffobserve;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/** Arguments of webViewFragment: the payment page address. */
public final class WebViewFragmentArgs implements NavArgs {
    public final String url;

    public WebViewFragmentArgs(String url) {
        this.url = url;
    }

    public static WebViewFragmentArgs fromBundle(Bundle bundle) {
        return new WebViewFragmentArgs(bundle.getString("url"));
    }
}
