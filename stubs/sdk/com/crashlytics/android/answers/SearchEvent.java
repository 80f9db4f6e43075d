// Stand-in for the Crashlytics Answers SearchEvent (not served).
package com.crashlytics.android.answers;

public class SearchEvent extends AnswersEvent<SearchEvent> {

    public SearchEvent putQuery(String query) {
        customAttributes.put("query", query);
        return this;
    }
}
