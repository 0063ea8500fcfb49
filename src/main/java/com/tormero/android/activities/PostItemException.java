/*
 * A checked exception that carries a user-facing validation message and the PostActivity that
 * raised it.
 */
package com.tormero.android.activities;

public class PostItemException extends Exception {

    private static final long serialVersionUID = 1L;

    final PostActivity activity;

    public PostItemException(PostActivity a, String message) {
        super(message);
        activity = a;
    }
}
