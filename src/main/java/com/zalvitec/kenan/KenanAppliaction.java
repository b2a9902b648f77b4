/*
 * Application class whose creation is left entirely to the SDK base application.
 */
package com.zalvitec.kenan;

import com.dralevex.sdk.MultiApplication;

public class KenanAppliaction extends MultiApplication {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
