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
 * An item saved on a board: title, price, state, the id of the user who saved it (actorId) and the
 * detail-size image of each photo. The photos have the same selection as OUQLItem's, so they share
 * its Photo type.
 */
public class OUQLBoardItem implements GraphqlFragment {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.LONG, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("price", "price", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("state", "state", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forCustomType("actorId", "actor_id", null, true, CustomType.LONG, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forList("photos", "photos", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public static final String FRAGMENT_DEFINITION = "fragment OUQLBoardItem on OuItem {\n  __typename\n  id\n  title\n  price\n  state\n  actorId: actor_id\n  photos {\n    __typename\n    uuid\n    images {\n      __typename\n      detail {\n        __typename\n        url\n        width\n        height\n      }\n    }\n  }\n}";

    public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList("OuItem"));

    final String __typename;
    final long id;
    final String title;
    final String price;
    final Integer state;
    final Long actorId;
    final List<OUQLItem.Photo> photos;

    public OUQLBoardItem(String __typename, long id, String title, String price, Integer state, Long actorId,
            List<OUQLItem.Photo> photos) {
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        this.id = id;
        this.title = title;
        this.price = price;
        this.state = state;
        this.actorId = actorId;
        this.photos = photos;
    }

    public String get__typename() {
        return this.__typename;
    }

    public long getId() {
        return this.id;
    }

    public String getTitle() {
        return this.title;
    }

    public String getPrice() {
        return this.price;
    }

    public Integer getState() {
        return this.state;
    }

    public Long getActorId() {
        return this.actorId;
    }

    public List<OUQLItem.Photo> getPhotos() {
        return this.photos;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
        return writer -> {
            writer.writeString($responseFields[0], __typename);
            writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
            writer.writeString($responseFields[2], title);
            writer.writeString($responseFields[3], price);
            writer.writeInt($responseFields[4], state);
            writer.writeCustom((ResponseField.CustomTypeField) $responseFields[5], actorId);
            writer.writeList($responseFields[6], photos, (list, listItemWriter) -> {
                for (OUQLItem.Photo photo : list) {
                    listItemWriter.writeObject(photo.marshaller());
                }
            });
        };
    }

    public static final class Mapper implements ResponseFieldMapper<OUQLBoardItem> {
        final OUQLItem.Photo.Mapper photoFieldMapper = new OUQLItem.Photo.Mapper();

        @Override
        public OUQLBoardItem map(ResponseReader reader) {
            final String __typename = reader.readString($responseFields[0]);
            final Long id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
            final String title = reader.readString($responseFields[2]);
            final String price = reader.readString($responseFields[3]);
            final Integer state = reader.readInt($responseFields[4]);
            final Long actorId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[5]);
            final List<OUQLItem.Photo> photos = reader.readList($responseFields[6],
                listItemReader -> listItemReader.readObject(photoFieldMapper::map));
            return new OUQLBoardItem(__typename, id, title, price, state, actorId, photos);
        }
    }
}
