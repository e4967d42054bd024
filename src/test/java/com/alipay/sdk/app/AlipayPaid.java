package com.alipay.sdk.app;

/** Test side of the Alipay stand-in: lets a test pay (the app alone can never pay). */
public class AlipayPaid {

    /** true: the next payments answer paid ("9000"); false: back to the stand-in's unpaid answer. */
    public static void set(boolean paid) {
        PayTask.testResultStatus = paid ? "9000" : null;
    }
}
