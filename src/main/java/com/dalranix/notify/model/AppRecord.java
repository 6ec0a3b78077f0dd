package com.dalranix.notify.model;

import java.util.ArrayList;

/**
 * Holds one package's scan state and the lines collected for it; the lists start empty, never
 * null.
 */
public final class AppRecord
{
  private boolean finished;
  private String name;
  private ArrayList outputs;
  private ArrayList errors;

  public AppRecord(String packageName)
  {
    this.finished = false;
    this.name = packageName;
    this.outputs = new ArrayList();
    this.errors = new ArrayList();
  }

  public final String getName()
  {
    return this.name;
  }

  public final void addOutput(String line)
  {
    this.outputs.add(line);
  }

  public final void addError(String line)
  {
    this.errors.add(line);
  }

  public final boolean isFinished()
  {
    return this.finished;
  }

  public final void markFinished()
  {
    this.finished = true;
  }

  /**
   * Returns the live list, so callers' changes show up in this record.
   */
  public final ArrayList getOutputs()
  {
    return this.outputs;
  }
}
