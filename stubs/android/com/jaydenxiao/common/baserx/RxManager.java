// Stand-in for com.jaydenxiao.common.baserx.RxManager: keeps a presenter's subscriptions.
package com.jaydenxiao.common.baserx;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * There are no RxBus event methods, unlike the library's RxManager.
 */
public class RxManager {
    private CompositeSubscription subscriptions = new CompositeSubscription();

    public void add(Subscription s) {
        subscriptions.add(s);
    }

    public void clear() {
        subscriptions.clear();
    }
}
