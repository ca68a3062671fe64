/*
 * Chooses an in-app web view for inbound links and the external browser otherwise.
 */
package controllers.nonUiController

class OpenGatewayController() {

    var isInbound = false

    val openType: OpenType
        get() = if (isInbound) OpenType.LOCAL_WEBVIEW else OpenType.BROWSER

}
