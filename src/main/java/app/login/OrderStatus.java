/*
 * Maps an order status code to its Chinese display label. Codes 1 to 14 each have their own label.
 */
package app.login;

public class OrderStatus {
    public static String getStatusText(int orderStatus) {
        switch (orderStatus) {
            case 1:
                return "待支付";
            case 2:
                return "待接单";
            case 3:
                return "待服务";
            case 4:
                return "服务中";
            case 5:
                return "服务完成";
            case 6:
                return "已评价";
            case 7:
                return "申请退款";
            case 8:
                return "退款中";
            case 9:
                return "部分退款";
            case 10:
                return "已退款";
            case 11:
                return "超时关闭";
            case 12:
                return "已取消";
            case 13:
                return "拒绝退款";
            case 14:
                return "拒绝接单";
        }
        // Any other code falls through to this label, for example 0, a negative value, or 15.
        return "已关闭";
    }
}
