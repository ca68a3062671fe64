/*
 * Holds an id, title and body with zero and empty defaults.
 */
package Models

data class MessageSlider(
    var id: Int = 0,
    var title: String = "",
    var body: String = ""
) : BaseModel() {
}
