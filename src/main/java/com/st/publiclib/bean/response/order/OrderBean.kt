/*
 * Wraps a list of OrderListBean entries, empty by default, extending BaseRstBean.
 */
package com.st.publiclib.bean.response.order

import com.st.publiclib.bean.response.common.BaseRstBean

data class OrderBean (var rst :List<OrderListBean> = emptyList()
):BaseRstBean()
