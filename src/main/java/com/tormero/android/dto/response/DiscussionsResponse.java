/*
 * Response whose discussions list sits inside a nested data object; getDiscussions returns that
 * list as is, or null when data is missing.
 */
package com.tormero.android.dto.response;

import com.tormero.android.dto.Discussion;

import java.util.List;

public class DiscussionsResponse extends BaseResponse {
    LocalData data;

    public List<Discussion> getDiscussions() {
        return data == null ? null : data.getDiscussions();
    }

    class LocalData {
        List<Discussion> discussions;

        private LocalData() {
        }

        public List<Discussion> getDiscussions() {
            return discussions;
        }
    }
}
