/*
 * Describes one order entry, the element type of OrderBean's list. Every property defaults to an
 * empty string or zero, so it can be built with no arguments. The amounts payAmt and memberAmt are
 * stored as strings.
 */
package com.st.publiclib.bean.response.order

data class OrderListBean (
    var id :String = "",
    var bookDate :String = "",
    var productImage :String = "",
    var specValue :String = "",
    var orderStatus :Int=0,
    var accountNum :Int=0,
    var firstCatLog :String = "",
    var orderSource :Int=0,
    var diffWaitPay :Int=0,
    var productId :String = "",
    var sn : String = "",
    var storeId :Int =0,
    var payAmt :String = "",
    var memberAmt : String = "",
    var skuId :String = "",
    var isMarket :Int=0,
    var skuServTime :Int=0,
    var quantity :Int=0,
    var productName : String = ""
)
