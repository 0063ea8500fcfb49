package com.tormero.abi.network.type;

/**
 * Each constant carries the int that NetworkUtils.getNetworkType returns for it; findByValue maps
 * it back.
 */
public enum NetworkType {
  other (0),
  wifi (1),
  mobile (2),
  disconnected (3);

  private final int value;
  NetworkType(int value){
    this.value = value;
  }

  public int getValue(){
    return value;
  }

  /**
   * Any value outside 0 to 3 returns null.
   */
  public static com.tormero.abi.network.type.NetworkType findByValue(int value){
    switch (value)
    {
      case 0: return other;
      case 1: return wifi;
      case 2: return mobile;
      case 3: return disconnected;
      default: return null;
    }
  }

  public static String getNameByValue(int value){
    NetworkType type = findByValue(value);
    return type == null ? null : type.name();
  }
}
