package com.tormero.generated.callback;

/**
 * A view long-click listener that passes the event on to its binding with its callback id; the
 * binding's answer says whether the long click was consumed.
 */
public final class OnLongClickListener implements android.view.View.OnLongClickListener {
  final Listener mListener;
  final int mSourceId;

  public OnLongClickListener(Listener listener, int sourceId) {
    mListener = listener;
    mSourceId = sourceId;
  }

  @Override
  public boolean onLongClick(android.view.View callbackArg_0) {
    return mListener._internalCallbackOnLongClick(mSourceId, callbackArg_0);
  }

  public interface Listener {
    boolean _internalCallbackOnLongClick(int sourceId, android.view.View callbackArg_0);
  }
}
