/*
 * Carries paging counts; Jackson maps snake_case JSON keys like current_page and total onto these
 * properties.
 */
package Models

import com.fasterxml.jackson.annotation.JsonProperty

data class MetaPage(
    @JsonProperty("current_page") var currentPage: Int = 0,
    @JsonProperty("per_page") var perPage: Int = 0,
    @JsonProperty("last_page") var lastPage: Int = 0,
    @JsonProperty("total") var totalItems: Int = 0
) : BaseModel()
