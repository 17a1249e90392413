/*
 * Supplies a provider for a given WebView, the supported feature names, and the statics and
 * converter objects. Each of these is typed by a support-library boundary interface.
 */
package webview;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public interface WebViewFactorySource {
    WebViewProviderBoundaryInterface createWebView(WebView webView);

    String[] getFeatureNames();

    StaticsBoundaryInterface getStatics();

    WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter();
}
