/*
 * The two places a link can be opened.
 */
package controllers.nonUiController

enum class OpenType {
    LOCAL_WEBVIEW,BROWSER
}
