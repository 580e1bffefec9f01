package com.telrorix.shbb.aligames;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
