package com.tormero.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.internal.Utils;
import com.tormero.type.CustomType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A user as the OUQLBasicUserProfile fragment selects it: id, name and square avatar.
 */
public class OUQLBasicUserProfile implements GraphqlFragment {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.LONG, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("avatarSquare", "avatar_square", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public static final String FRAGMENT_DEFINITION = "fragment OUQLBasicUserProfile on OuUser {\n  __typename\n  id\n  name\n  avatarSquare: avatar_square\n}";

    public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList("OuUser"));

    final String __typename;
    final long id;
    final String name;
    final String avatarSquare;

    public OUQLBasicUserProfile(String __typename, long id, String name, String avatarSquare) {
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        this.id = id;
        this.name = name;
        this.avatarSquare = avatarSquare;
    }

    public String get__typename() {
        return this.__typename;
    }

    public long getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getAvatarSquare() {
        return this.avatarSquare;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
        return writer -> {
            writer.writeString($responseFields[0], __typename);
            writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
            writer.writeString($responseFields[2], name);
            writer.writeString($responseFields[3], avatarSquare);
        };
    }

    public static final class Mapper implements ResponseFieldMapper<OUQLBasicUserProfile> {
        @Override
        public OUQLBasicUserProfile map(ResponseReader reader) {
            final String __typename = reader.readString($responseFields[0]);
            final Long id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
            final String name = reader.readString($responseFields[2]);
            final String avatarSquare = reader.readString($responseFields[3]);
            return new OUQLBasicUserProfile(__typename, id, name, avatarSquare);
        }
    }
}
