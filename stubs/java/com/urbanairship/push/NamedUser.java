// Stand-in for Urban Airship's NamedUser (com.urbanairship.push.NamedUser), not served by any registry:
// keeps the id; forceUpdate sends nothing.
package com.urbanairship.push;

public class NamedUser {
    private String id;

    public synchronized void setId(String id) {
        this.id = id;
    }

    public synchronized String getId() {
        return id;
    }

    public void forceUpdate() {
    }
}
