package com.dalranix.notify.model;

import java.util.ArrayList;

/**
 * Holds one package's detection result: the ad SDK names and the class names or meta-data keys
 * that matched; the lists start empty, never null.
 */
public final class AppRecord
{
  private boolean detected;
  private String name;
  private ArrayList sdkNames;
  private ArrayList matches;

  public AppRecord(String packageName)
  {
    this.detected = false;
    this.name = packageName;
    this.sdkNames = new ArrayList();
    this.matches = new ArrayList();
  }

  public final String getName()
  {
    return this.name;
  }

  public final void addSdkName(String sdkName)
  {
    this.sdkNames.add(sdkName);
  }

  public final void addMatch(String match)
  {
    this.matches.add(match);
  }

  public final boolean isDetected()
  {
    return this.detected;
  }

  public final void markDetected()
  {
    this.detected = true;
  }

  /**
   * Returns the live list, so callers' changes show up in this record.
   */
  public final ArrayList getSdkNames()
  {
    return this.sdkNames;
  }
}
