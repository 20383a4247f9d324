/*
 * Launches MainActivity under Robolectric with a faked system WebView package, then checks the
 * bridge's starting URL and the served index page.
 */
package com.evlavik.app;

import static org.junit.Assert.*;

import android.content.pm.PackageInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launchLoadsTheWebApp() throws Exception {
        var webView = new PackageInfo();
        webView.packageName = "com.android.webview";
        webView.versionName = "130";
        // Registered before buildActivity so this package is already in place when setup runs.
        ShadowWebView.setCurrentWebViewPackage(webView);
        var bridge = Robolectric.buildActivity(MainActivity.class).setup().get().getBridge();
        assertEquals("https://localhost", bridge.getWebView().getUrl());
        // Passing the asset through the injection stream checks the page as served, with
        // JavaScript injected, rather than the raw file.
        var page = new String(bridge.getLocalServer().getJavaScriptInjectedStream(bridge.getContext().getAssets().open("public/index.html")).readAllBytes());
        assertTrue(page.contains("Evlavik") && page.contains("nativeBridge"));
    }
}
