package com.nordetia.filemover;

public final class R {
  private R() {}
}
