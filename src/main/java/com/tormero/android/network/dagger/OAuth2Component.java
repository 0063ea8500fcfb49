/*
 * A Dagger component that injects OAuth2AuthenticationHelper. It is built from OAuth2Module and
 * OAuth2Service.Module and takes its other bindings from an AuthenticationComponent;
 * OAuth2Singleton bindings are cached per component instance.
 */
package com.tormero.android.network.dagger;

import com.tormero.android.login.AuthenticationComponent;
import com.tormero.android.login.OAuth2AuthenticationHelper;
import com.tormero.android.network.OAuth2Service;

import dagger.Component;

@OAuth2Singleton
@Component(
        modules = {
                OAuth2Module.class,
                OAuth2Service.Module.class
        },
        dependencies = {
            AuthenticationComponent.class
        }
)
public interface OAuth2Component
{
    void inject(OAuth2AuthenticationHelper oAuth2AuthenticationHelper);
}
