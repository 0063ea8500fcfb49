/*
 * Search query screen where the user types or speaks a query. Dagger fills the model, network
 * helper and speech recognizer, and onCreate builds a QueryPresenter from them. Each onStart
 * attaches a fresh QueryDisplayer, and onStop and finish both stop the presenter. Voice input
 * comes in through onActivityResult, passes to the speech recognizer, and returns through a
 * callback as a query selection tagged "voice".
 */
package com.tormero.android.search.query;

import android.content.Intent;
import android.os.Bundle;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.search.query.adapter.QueryCompletionResult;
import com.tormero.android.search.query.dagger.DaggerSearchQueryComponent;
import com.tormero.android.search.query.dagger.SearchQueryComponent;
import com.tormero.android.utils.NetworkUtils;
import com.tormero.android.utils.SpeechRecognizer;

import javax.inject.Inject;

public class QueryActivity extends BaseTormeRoActivity {

  @Inject
  QueryContract.Model model;
  @Inject
  NetworkUtils networkUtils;
  private QueryContract.Presenter presenter;
  @Inject
  SpeechRecognizer speechRecognizer;
  SearchQueryComponent searchQueryComponent;

  @Override
  protected void onCreate(final Bundle payload) {
    super.onCreate(payload);
    navigator.setAnalyticsIdentifier("Query");
    // searchQueryComponent and the injected model, speechRecognizer and networkUtils must already
    // be set when this line runs, since the presenter is built from them.
    presenter = new QueryPresenter(searchQueryComponent, model, speechRecognizer, networkUtils);
    presenter.setSearchHistoryInEditMode(false);
  }

  @Override
  protected void onStart() {
    super.onStart();
    QueryContract.Presenter newPresenter = presenter;
    // A new displayer is built on every start, so a displayer that was stopped is never reused.
    newPresenter.start(new QueryDisplayer(searchQueryComponent, this, newPresenter));
  }

  @Override
  public void onStop() {
    presenter.stop();
    super.onStop();
  }

  @Override
  public void finish() {
    // stop runs here and can run again from onStop later, so presenter.stop may be called twice
    // for one start.
    presenter.stop();
    super.finish();
  }

  @Override
  protected void onHomePressed() {
    // The query text is reverted before the base class handles the press, and back does the same.
    model.revertQueryText();
    super.onHomePressed();
  }

  @Override
  public void onBackPressed() {
    model.revertQueryText();
    super.onBackPressed();
  }

  @Override
  protected void inject(final Bundle payload) {
    // The callback reads the presenter field at the moment speech arrives, not when the callback
    // is created. It therefore sees the presenter that onCreate assigns.
    final SpeechRecognizer.SpeechCallback mSpeechCallback = new SpeechRecognizer.SpeechCallback() {
      @Override
      public void onVoiceInput(final String spokenPhrases) {
        presenter.onQuerySelected(new QueryCompletionResult(spokenPhrases, "voice"));
      }
    };
    searchQueryComponent =
        DaggerSearchQueryComponent.builder()
            .applicationComponent(((TormeRoApplication) getApplication()).getAppComponent())
            .baseTormeRoActivityModule(getBaseModule())
            .speechRecognizerModule(new SpeechRecognizer.SpeechRecognizerModule(mSpeechCallback))
            .build();
    searchQueryComponent.inject(this);
  }

  @Override
  protected void onActivityResult(final int requestCode,
                                  final int resultCode, final Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);
    // Every result, whatever its request code, is passed on to the speech recognizer after the
    // base class has seen it.
    speechRecognizer.onActivityResult(requestCode, resultCode, intent);
  }

  @Override
  public int getBaseActionMenuId() {
    return R.menu.empty_menu;
  }

  @Override
  public int getContentViewLayoutId() {
    return R.layout.activity_search_query;
  }
}
