/*
 * Maps each client origin to a fixed integer code from 1 to 8 and back again.
 */
package com.tormero.abi.connection.type;

public enum Origin {
  unknown (1),
  iphone (2),
  android (3),
  web_desktop (4),
  web_mobile (5),
  web_app (6),
  backend (7),
  rules_engine_mivevel (8);

  private final int value;
  Origin(int value){
    this.value = value;
  }

  public int getValue(){
    return value;
  }

  /**
   * The explicit switch ties each code to its constant, so reordering the constants does not
   * change their codes.
   */
  public static com.tormero.abi.connection.type.Origin findByValue(int value){
    switch (value)
    {
      case 1: return unknown;
      case 2: return iphone;
      case 3: return  android;
      case 4: return web_desktop;
      case 5: return web_mobile;
      case 6: return web_app;
      case 7: return backend;
      case 8: return rules_engine_mivevel;
      // Any code outside 1 to 8, such as 0 or 9, returns null rather than throwing, so callers
      // must check for null.
      default: return null;
    }
  }
}
