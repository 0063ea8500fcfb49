package com.tormero.android.autos;

import java.io.Serializable;

/**
 * A year, make or model as the pickers show it: its row id and its name. Serializable so it can
 * travel in an Intent extra.
 */
public class AutosYMMNameAndId implements Serializable {

    public final long id;
    public final String name;

    public AutosYMMNameAndId(long id, String name) {
        this.id = id;
        this.name = name;
    }
}
