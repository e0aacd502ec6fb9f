/*
 * Shows a full-screen WebView with JavaScript on, loading the URL from its navigation arguments,
 * and inspects each navigation the page attempts. When the page navigates to the return URL, read
 * from system property gsm.payment.return.url with a built-in default, it posts an empty result
 * under key "WebViewFragment" and pops itself off the back stack. TariffPlansFragment listens for
 * that key and shows a confirmation toast.
 */
package com.example.gsm.ui.tariff_plans;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentKt;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.fragment.NavHostFragment;

import java.util.Objects;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import logging.AppLogger;

import tariffobserve.WebViewFragmentArgs;

public final class WebViewFragment extends Fragment {
    /**
     * Reads the arguments through ArgumentsProvider only on first getValue, in onCreateView, so
     * missing arguments fail there.
     */
    public final NavArgsLazy argsDelegate;
    public final WebViewClient urlClient;

    public WebViewFragment() {
        super();
        KClass argsClass = Reflection.getOrCreateKotlinClass(WebViewFragmentArgs.class);
        ArgumentsProvider argumentsProducer = new ArgumentsProvider(this);
        this.argsDelegate = new NavArgsLazy(argsClass, argumentsProducer);
        // Both shouldOverrideUrlLoading overloads, the string one and the request one, route to
        // handleUrl; true stops the WebView from loading the return page, false lets other URLs
        // load normally.
        this.urlClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return this.handleUrl(url);
            }

            @TargetApi(Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                return this.handleUrl(url);
            }

            // Reports back and closes the page once it reaches the return address
            public final boolean handleUrl(String url) {
                AppLogger.INSTANCE.log("url - ".concat(url));
                boolean handled = false;
                // Exact string match: a URL differing only by a trailing slash or a query string
                // is not treated as the return address and loads normally.
                if (Objects.equals(url, System.getProperty("gsm.payment.return.url", "https://payment-return.example/"))) {
                    Bundle result = new Bundle(0);
                    String requestKey = "WebViewFragment";
                    // The result is posted before popping, so TariffPlansFragment, which
                    // registered this key in onViewCreated, receives it once it is back on screen.
                    FragmentKt.setFragmentResult(WebViewFragment.this, requestKey, result);
                    NavHostFragment.findNavController(WebViewFragment.this).popBackStack();
                    handled = true;
                }

                return handled;
            }

        };
    }

    @Override
    @SuppressLint({"SetJavaScriptEnabled"})
    public View onCreateView(
        LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState
    ) {
        WebView webView = new WebView(this.requireContext());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(params);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        webView.setWebViewClient(this.urlClient);
        // First access to the args Lazy, which throws if the fragment was opened without
        // arguments.
        webView.loadUrl(((WebViewFragmentArgs) this.argsDelegate.getValue()).url);
        return webView;
    }
}
