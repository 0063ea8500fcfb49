/*
 * Shows the suggested replies held by the chat messages model as a list of buttons, and reports a
 * tapped suggestion's text and id to the presenter. The model is injected in the constructor.
 * Every count, item and layout choice is read from it when RecyclerView asks, so the model must
 * already hold the suggestions before the list is laid out. The layout resource id doubles as the
 * view type, which lets onCreateViewHolder inflate it directly.
 */
package com.tormero.android.chat.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.android.chat.dagger.ChatComponent;
import com.tormero.android.chat.data.ChatSuggestedMessage;
import com.tormero.android.chat.messages.ChatMessagesContract;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.buttons.TormeRoSpecialButton;

import javax.inject.Inject;

public class ChatSuggestedMessagesAdapter
    extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  @Inject ChatMessagesContract.Model chatMessagesModel;

  private ChatMessagesContract.Presenter chatMessagesPresenter;

  public ChatSuggestedMessagesAdapter(ChatComponent component,
      ChatMessagesContract.Presenter chatMessagesPresenter) {
    // Injection has to come first: chatMessagesModel stays null until this call, and getItemCount,
    // getItemViewType and binding all read it.
    component.inject(this);
    this.chatMessagesPresenter = chatMessagesPresenter;

    setHasStableIds(false);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // viewType is the layout id returned by getItemViewType, so both layouts it can return must
    // hold a view with id suggested_response for the holder to find.
    View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);

    return new ChatSuggestedMessageViewHolder(view, chatMessagesModel, chatMessagesPresenter);
  }

  @Override
  public int getItemViewType(int position) {
    // The choice depends only on model state, not on position, so every row gets the same layout
    // during any one pass.
    if (chatMessagesModel.doesMessageThreadExist()) {
      return R.layout.suggested_response_button;
    } else {
      // Different suggestions layout while no message thread exists yet
      return R.layout.ask_suggested_responses_button;
    }
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // position runs from 0 to getSuggestedMessagesCount() minus one, so the model's count and its
    // lookup must agree.
    ChatSuggestedMessage chatSuggestedMessage =
        chatMessagesModel.getSuggestedMessage(position);
    final ChatSuggestedMessageViewHolder suggestedViewHolder =
        (ChatSuggestedMessageViewHolder) holder;
    suggestedViewHolder.bind(chatSuggestedMessage);
  }

  @Override
  public int getItemCount() {
    return chatMessagesModel.getSuggestedMessagesCount();
  }

  public static class ChatSuggestedMessageViewHolder extends RecyclerView.ViewHolder {
    private TormeRoSpecialButton suggestedResponse;
    private String currentSuggestedResponse;
    private String currentSuggestedMessageId;


    ChatSuggestedMessageViewHolder(View view,
        ChatMessagesContract.Model chatMessagesModel,
        final ChatMessagesContract.Presenter chatMessagesPresenter) {
      super(view);
      this.suggestedResponse = view.findViewById(R.id.suggested_response);
      this.currentSuggestedResponse = null;
      this.currentSuggestedMessageId = null;

      // The listener is set once per holder and reads the fields at click time. A recycled holder
      // therefore reports whatever was bound last. Before the first bind, both values are null.
      // It is on the button, which takes the row's taps (a button style makes it clickable).
      suggestedResponse.setOnClickListener(new ThrottleClickListener() {
        @Override
        public void onClicked(View view) {
          chatMessagesPresenter.onSuggestedResponseClicked(currentSuggestedResponse,
              currentSuggestedMessageId);
        }
      });
    }

    protected void bind(ChatSuggestedMessage message) {
      this.currentSuggestedResponse = message.getText();
      this.currentSuggestedMessageId = message.getId();
      suggestedResponse.setText(message.getText());
    }
  }
}
