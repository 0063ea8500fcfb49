// Stand-in for the renamed ID-verification SDK (com.ixrerex), not served by any registry:
// the data centres.
package com.ixrerex.core.enums;

public enum IxrerexDataCenter {
    US, EU, SG
}
