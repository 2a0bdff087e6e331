package com.allelin.coordinator;

public final class R {
  private R() {
  }
}
