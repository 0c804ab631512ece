// Stand-in for the Alipay SDK's PayTask: without the Alipay app the served SDK falls back to its web cashier
// on Alipay's servers, and under a fake clock it answers "repeated request"; here the order is kept and
// the payment answers unpaid (4000).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** The last order string handed to payV2. */
    public static volatile String lastOrderInfo;

    public PayTask(Activity activity) {
    }

    /**
     * Nothing is shown and isShowPayLoading is ignored, unlike Alipay's PayTask, which opens its
     * payment screens.
     */
    public synchronized Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        lastOrderInfo = orderInfo;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("memo", "订单支付失败");
        result.put("result", "");
        return result;
    }
}
