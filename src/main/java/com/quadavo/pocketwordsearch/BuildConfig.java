package com.quadavo.pocketwordsearch;

/**
 * Simple class to only store configuration settings related to the application
 * build type (release / debug).
 */
public final class BuildConfig {
  public static final boolean DEBUG = true;
}
