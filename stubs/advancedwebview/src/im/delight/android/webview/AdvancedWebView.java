// A small local replacement for AdvancedWebView (im.delight.android.webview), which is not served
// here. Written from this project's calls only: the layouts place it with an XML constructor, and
// the screens call setMixedContentAllowed, loadHtml and onDestroy on top of the plain WebView API.
package im.delight.android.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * A WebView with the few conveniences the screens use: mixed content, HTML strings and teardown.
 */
public class AdvancedWebView extends WebView {

    /**
     * Only WebView's constructor runs; the library's constructor also sets its own clients and
     * settings.
     */
    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Lets an https page load http content (true) or blocks it (false).
     */
    public void setMixedContentAllowed(boolean allowed) {
        getSettings().setMixedContentMode(allowed ? WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                : WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }

    /**
     * Shows an HTML document given as a string.
     */
    public void loadHtml(String html) {
        loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    /**
     * Detaches the view from its parent and releases it; called from the activity's onDestroy.
     */
    public void onDestroy() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        removeAllViews();
        destroy();
    }
}
