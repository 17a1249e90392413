// Stand-in for the WebView support library boundary: the factory that the WebView provider hands over.
package org.chromium.support_lib_boundary;

import android.webkit.WebView;

import java.lang.reflect.InvocationHandler;

/**
 * Declares fewer methods than the library's interface.
 */
public interface WebViewProviderFactoryBoundaryInterface {
    InvocationHandler createWebView(WebView webView);

    String[] getSupportedFeatures();

    InvocationHandler getStatics();

    InvocationHandler getWebkitToCompatConverter();
}
