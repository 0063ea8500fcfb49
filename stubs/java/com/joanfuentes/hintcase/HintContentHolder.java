// Stand-in for HintCase (com.joanfuentes.hintcase / hintcaseassets), not served by any registry:
// makes the view of a hint's content.
package com.joanfuentes.hintcase;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public abstract class HintContentHolder {
    public abstract View getView(Context context, HintCase hintCase, ViewGroup parent);
}
