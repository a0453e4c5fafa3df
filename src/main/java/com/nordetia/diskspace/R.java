package com.nordetia.diskspace;

public final class R {
  private R() {}
}
