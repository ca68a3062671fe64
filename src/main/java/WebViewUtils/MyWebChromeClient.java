package WebViewUtils;

import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;

/**
 * Chrome client of the meeting pages. The page's camera and microphone requests are granted; the
 * screen asks Android for those permissions itself.
 */
public class MyWebChromeClient extends WebChromeClient {
    @Override
    public void onPermissionRequest(PermissionRequest request) {
        request.grant(request.getResources());
    }
}
