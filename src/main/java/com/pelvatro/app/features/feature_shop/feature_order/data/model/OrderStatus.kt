/*
 * Describes one order status with a display title, photo and badge count.
 */
package com.pelvatro.app.features.feature_shop.feature_order.data.model

import Models.BaseModel

class OrderStatus(
    var status: String = "",
    var title: String = "",
    var photo: String = "",
    var badge: Int = 0

) : BaseModel()
