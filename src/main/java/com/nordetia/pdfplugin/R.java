package com.nordetia.pdfplugin;

public final class R {
  private R() {}
}
