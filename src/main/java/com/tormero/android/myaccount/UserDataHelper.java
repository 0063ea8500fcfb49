/*
 * Refreshes the signed-in user's data once at startup. initialize builds a UserDataModel,
 * registers itself as its observer and may request the user. When the model reports state 2, the
 * loaded user is handed to userUtilProvider. The current user is read from the repository only
 * once, in the constructor, so later repository changes are not seen.
 */
package com.tormero.android.myaccount;

import com.tormero.android.database.currentuser.CurrentUser;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.network.UserService;
import com.tormero.android.network.exceptions.RetrofitException;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.StringUtils;

public class UserDataHelper implements UserDataModel.UserDataModelObserver{
    private UserService userService;
    private ResourceProvider resourceProvider;
    private UserDataModel userDataModel;
    private UserUtilProvider userUtilProvider;
    private CurrentUser currentUser;

    public UserDataHelper(UserService userService,
                          ResourceProvider resourceProvider,
                          UserUtilProvider userUtilProvider, CurrentUserRepository currentUserRepository){
        this.userService = userService;
        this.resourceProvider = resourceProvider;
        this.userUtilProvider = userUtilProvider;
        this.currentUser = currentUserRepository.getCurrentUserData();
    }

    public void initialize(){
        userDataModel = new UserDataModel(userService, resourceProvider);
        // Registered before the request starts, so the completion callback cannot be missed.
        userDataModel.addObserver(this);
        fetchUserDataIfNeeded();
    }

    private void fetchUserDataIfNeeded(){
        // Requests only when logged in, a cached user exists, and its token is non-null but blank;
        // a null token or one with text skips the request.
        if(userUtilProvider.isLoggedIn() && currentUser != null &&
                currentUser.getDjangoToken() != null &&  StringUtils.isBlank(currentUser.getDjangoToken())) {
            userDataModel.getUserData();
        }
    }

    @Override
    public void onUserDataStateChanged() {
        // 2: user data finished loading
        if (userDataModel.getLoadUserDataState() == 2) {
            userUtilProvider.updateUserData(userDataModel.getUser(), false);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Only non-network Retrofit failures are logged; connectivity failures and any other
        // Throwable are dropped silently.
        if (e instanceof RetrofitException&& ((RetrofitException) e).getKind() != RetrofitException.Kind.NETWORK)
            UserDataLoggingHelper.logFailedToFetchUserDataWhenTokenWasNullOnAppStart(this.getClass(), e);
    }
}
