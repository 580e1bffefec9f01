/*
 * QYTXApplication subclass that installs MultiDex right after the base context is attached, since
 * installing needs that context.
 */
package com.telrorix.qytx.shbb;

import android.content.Context;
import android.support.multidex.MultiDex;

import com.qytx.common.QYTXApplication;

public class QiYuMultiApplication extends QYTXApplication {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
}
