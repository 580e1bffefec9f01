package com.qytx.common;

import android.app.Application;

/** The application class that games built on the QY SDK extend. */
public class QYTXApplication extends Application {
}
