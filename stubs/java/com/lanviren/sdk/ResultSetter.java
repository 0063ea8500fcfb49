// Stand-in for the renamed attribution SDK's ResultSetter (com.lanviren.sdk), not served by any registry:
// receives an id and its kind.
package com.lanviren.sdk;

interface ResultSetter {
    void setResult(String id, String type);
}
