/*
 * Carries a money total together with a list of reward entries, each tied to an order, a
 * technician and a user.
 */
package com.st.publiclib.bean.response.common

data class RewardListBean(
    val sumMoney: Double = 0.0,
    val list: List<XBean> = listOf()
) {
    /**
     * Every property defaults to an empty string or zero, so an entry can be built with no
     * arguments.
     */
    data class XBean(
        val creationTime: String = "",
        val creatorUserId: String = "",
        val giftName: String = "",
        val id: Int=0,
        val isDeleted: Int = 0,
        val lastModificationTime: String = "",
        val money: Double= 0.0,
        val orderId: Int = 0,
        val orderNumber: String = "",
        val orderState: Int= 0,
        val paymentMode: Int = 0,
        val technicianId: String = "",
        val technicianName: String = "",
        val userId: String = ""
    )
}
