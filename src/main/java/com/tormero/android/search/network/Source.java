/*
 * Lists the only string values lint accepts for parameters and fields annotated with @Source. Each
 * constant is a lowercase tag that is sent as plain text.
 */
package com.tormero.android.search.network;

import androidx.annotation.StringDef;

@StringDef({Source.DEFAULT,
        Source.CORRECTED,
        Source.FORCE_ORIGINAL,
        Source.GUIDED_SEARCH,
        Source.NOT_IMPLEMENTED,
        Source.ACTION_PATH,
        Source.VOICE,
        Source.RECENTS,
        Source.SUGGESTION})
public @interface Source {
    String DEFAULT = "default";
    String CORRECTED = "corrected";
    String FORCE_ORIGINAL = "force_original";
    String GUIDED_SEARCH = "guided_search";
    String ACTION_PATH = "action_path";
    String NOT_IMPLEMENTED = "not_implemented";
    String VOICE = "voice";
    String RECENTS = "recents";
    // The constant's name and its value differ, so code that uses SUGGESTION sends the string
    // autocomplete.
    String SUGGESTION = "autocomplete";
}
