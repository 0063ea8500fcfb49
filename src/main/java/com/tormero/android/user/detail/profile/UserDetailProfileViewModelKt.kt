/*
 * Defines the connection type strings the profile passes when opening connection management.
 */
@file:JvmName("UserDetailProfileViewModelKt")

package com.tormero.android.user.detail.profile

const val CONNECTION_MANAGEMENT_QUERY_PARAM_FOLLOWERS_TYPE = "followers"
const val CONNECTION_MANAGEMENT_QUERY_PARAM_FOLLOWINGS_TYPE = "followings"
