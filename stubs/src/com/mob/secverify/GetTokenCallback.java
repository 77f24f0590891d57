// Stand-in for MobTech SecVerify's GetTokenCallback (com.mob.secverify): the carrier token or a failure.
package com.mob.secverify;

import com.mob.secverify.datatype.VerifyResult;

public abstract class GetTokenCallback extends OperationCallback<VerifyResult> {
}
