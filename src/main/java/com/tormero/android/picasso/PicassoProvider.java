/*
 * Single-method contract that hands out a configured Picasso instance.
 */
package com.tormero.android.picasso;

import com.squareup.picasso.Picasso;

public interface PicassoProvider {
    Picasso getPicasso();
}
