// Stand-in for MobTech SecVerify's VerifyCallback (com.mob.secverify): outcome of the one-key auth page.
package com.mob.secverify;

import com.mob.secverify.datatype.VerifyResult;

public abstract class VerifyCallback extends OperationCallback<VerifyResult> {
    public abstract void onOtherLogin();

    public abstract void onUserCanceled();
}
