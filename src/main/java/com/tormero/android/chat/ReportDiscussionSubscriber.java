/*
 * Rx subscriber for the report-discussion request. It forwards each response to
 * onCreateReportSuccess and any error to onCreateReportFailed.
 */
package com.tormero.android.chat;

import com.tormero.android.dto.ReportResponse;
import com.dalrevo.android.utils.LogHelper;

import retrofit.RetrofitError;

import rx.Subscriber;

class ReportDiscussionSubscriber extends Subscriber<ReportResponse> {
	final ChatController chatController;

	ReportDiscussionSubscriber(ChatController chatController) {
		this.chatController = chatController;
	}

	@Override public void onCompleted() {
	}

	@Override public void onError(Throwable t) {
		// Only non-Retrofit errors are logged. Retrofit failures still reach onCreateReportFailed
		// but leave no log entry here.
		if (!(t instanceof RetrofitError)) {
			LogHelper.e(getClass(), t);
		}

		chatController.onCreateReportFailed();
	}

	@Override public void onNext(ReportResponse reportResponse) {
		chatController.onCreateReportSuccess(reportResponse);
	}
}
