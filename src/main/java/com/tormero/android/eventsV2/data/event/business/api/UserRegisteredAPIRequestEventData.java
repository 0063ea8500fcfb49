/*
 * Records a registration API call under the name "UserRegisterApiRequestInfoEvent", storing the
 * registration type under "type".
 */
package com.tormero.android.eventsV2.data.event.business.api;

public class UserRegisteredAPIRequestEventData extends APIRequestEventData {

    public UserRegisteredAPIRequestEventData(Builder builder) {
        super("UserRegisterApiRequestInfoEvent", builder);
        // Unlike the completed-registration event, the type is put with no blank check, so an
        // unset type is passed to put as null.
        put("type", builder.registrationType);
    }

    public static class Builder extends APIRequestEventData.Builder{

        private String registrationType;

        public Builder setRegistrationType(String registrationType){
            this.registrationType = registrationType;
            return this;
        }

        @Override
        public UserRegisteredAPIRequestEventData build() {
            return new UserRegisteredAPIRequestEventData(this);
        }
    }
}
