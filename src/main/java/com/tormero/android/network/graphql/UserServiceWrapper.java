/*
 * Wraps two GraphQL queries about a user and turns each Apollo query into an RxJava Observable of
 * its response. The profile query sends the stored screen size as the image quality, and both
 * queries ask for at most 50 items.
 */
package com.tormero.android.network.graphql;

import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.rx.RxApollo;
import com.tormero.android.utils.StringUtils;
import com.tormero.item.OUQLSellingItems;
import com.tormero.user.OUQLUserWithSellingItems;

import javax.annotation.Nullable;

import rx.Observable;

public class UserServiceWrapper {

  private ApolloClient apolloClient;
  private String screenSize;

  public UserServiceWrapper(ApolloClient apolloClient, String screenSize) {
    this.apolloClient = apolloClient;
    this.screenSize = screenSize;
  }

  public Observable<Response<OUQLUserWithSellingItems.Data>> getUserProfileData(long id) {
    return RxApollo.from(
        this.apolloClient.query(
            OUQLUserWithSellingItems.builder()
                .id(id)
                .imageQuality(this.screenSize)
                .limit(50)
                .build()));
  }

  public Observable<Response<OUQLSellingItems.Data>> getUserItems(
      long id, @Nullable String pageCursor) {
    OUQLSellingItems.Builder query = OUQLSellingItems.builder().id(id).limit(50);

    // Only a non-empty cursor is put on the query, so a null or empty cursor leaves it unset.
    if (StringUtils.isNotEmpty(pageCursor)) {
      query.pageCursor(pageCursor);
    }
    return RxApollo.from(this.apolloClient.query(query.build()));
  }
}
