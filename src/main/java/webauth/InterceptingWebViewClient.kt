package webauth

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

class InterceptingWebViewClient(
    @JvmField val urlToIntercept: String
) : WebViewClient() {

    /*
     parses <form> elements in a page and sends the values as a string to FormInterceptorInterface
     */
    @JvmField
    val injectedScript: String =
        "function parseForm(form){\n" +
                "    var values = '';\n" +
                "    for(var i=0 ; i< form.elements.length; i++){\n" +
                "        values += \n" +
                "            form.elements[i].name + \n" +
                "            '=' + \n" +
                "            form.elements[i].value + \n" +
                "            '|'\n" +
                "    }\n" +
                "    window.FormInterceptorInterface.processFormData(values);\n" +
                "}\n" +
                "\n" +
                "for(var i=0 ; i< document.forms.length ; i++){\n" +
                "    parseForm(document.forms[i]);\n" +
                "}"

    fun injectScript(webView: WebView) {
        // Wrapping the script in an immediately invoked function keeps its loop variables out of
        // the page's global scope.
        webView.loadUrl("javascript: (function() { $injectedScript } ) ()")
    }

    override fun onPageStarted(
        view: WebView,
        url: String,
        favicon: Bitmap?
    ) {
        if (isInterceptedUrl(url)) {
            injectScript(view)
        } else {
            super.onPageStarted(
                view,
                url,
                favicon
            )
        }
    }

    /**
     * Injects on the request as well as on page start, so the script may run twice and
     * processFormData may be called more than once for one page.
     */
    override fun shouldInterceptRequest(
        view: WebView,
        request: WebResourceRequest
    ): WebResourceResponse? {

        // inject the script when the intercepted url is requested
        if (isInterceptedUrl(request.url.toString())) {
            // shouldInterceptRequest is not called on the ui thread, so the script is injected through the main looper
            Handler(Looper.getMainLooper()).post { injectScript(view) }
        }
        return super.shouldInterceptRequest(
            view,
            request
        )
    }

    private fun isInterceptedUrl(url: String): Boolean {
        // An empty urlToIntercept never matches, so nothing is injected.
        if (urlToIntercept.isEmpty() || !url.startsWith(urlToIntercept)) return false
        // If urlToIntercept already ends in a separator, any longer url with that prefix counts as
        // a boundary match.
        if (url.length == urlToIntercept.length || urlToIntercept.last() in "/?#&") return true
        return url[urlToIntercept.length] in "/?#"
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
