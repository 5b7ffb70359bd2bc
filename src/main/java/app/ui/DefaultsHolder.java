package app.ui;

import runtime.IconHolder;

public abstract class DefaultsHolder {
  public static final int DEFAULT_FLAGS;

  static {
    DEFAULT_FLAGS = 0;
    // This runs once, at class initialization, and the holders are not kept.
    IconVectorFactory first = new IconVectorFactory(5);
    new IconHolder(first);
    IconVectorFactory second = new IconVectorFactory(6);
    new IconHolder(second);
  }
}
