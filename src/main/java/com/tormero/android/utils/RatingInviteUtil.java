package com.tormero.android.utils;

import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.dalrevo.android.utils.LogHelper;

public class RatingInviteUtil
{
    /**
     * 7 days in milliseconds: 7 * 24 * 60 * 60 * 1000 = 604,800,000. This fits in an int before it
     * is widened.
     */
    public static final long DONT_PROMPT_RATING_INVITE_PERIOD_UTC = 7 * 24 * 60 * 60 * 1000;
    private static final int RATING_THRESHOLD_TO_GO_TO_RATING_INVITE = 4;

    private CurrentUserRepository currentUserRepository;
    private long rating;

    public RatingInviteUtil(CurrentUserRepository currentUserRepository, int rating)
    {
        this.currentUserRepository = currentUserRepository;
        this.rating = rating;
    }

    /**
     * @return - bool, which determines whether to go to the rating flow or not
     */
    public boolean shouldUseRatingInviteFlow()
    {
        return hasSeenRatingInvite() &&
                rating >= RATING_THRESHOLD_TO_GO_TO_RATING_INVITE; // Show Rating Invite ONLY if the time since the last
                                            // Rating Invite sheet is > (24 * 7 hours) and the rating is high enough
    }

    /**
     * @return - bool, which is true when no Rating Invite bottom sheet was seen in the last week
     */
    private boolean hasSeenRatingInvite()
    {
        // A timestamp of 0 means the sheet has never been seen.
        long lastSeenRatingInviteTimestamp = currentUserRepository.getCurrentUserData().getLastSeenRatingInvite();

        if (lastSeenRatingInviteTimestamp == 0)
        {
            return true; // return true, if this is the first time the Rating Invite sheet is popped up
        }

        long lastSeenRatingInviteInMs = System.currentTimeMillis() - lastSeenRatingInviteTimestamp;
        // The value goes negative once more than a week has passed. Exactly one week also counts
        // as elapsed.
        long timeLeftForRatingInviteInMs = DONT_PROMPT_RATING_INVITE_PERIOD_UTC - lastSeenRatingInviteInMs;
        LogHelper.d(getClass(), "Time left for next Rating Invite sheet in ms is " + timeLeftForRatingInviteInMs);
        return timeLeftForRatingInviteInMs <= 0;
    }
}
