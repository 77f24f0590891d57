/*
 * Holds a phone number, a value, a modify flag and an order id.
 */
package com.st.publiclib.bean.response.order

data class DialBean (
    var phoneNumber :String = "",
    var isModify: Boolean = false,
    var value  :String = "",
    var orderId :Int=0
)
