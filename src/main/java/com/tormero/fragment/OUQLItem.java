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
 * An item as the OUQLItem fragment selects it: title, price, state, owner id and the detail-size
 * image of each photo.
 */
public class OUQLItem implements GraphqlFragment {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.LONG, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("locationName", "location_name", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("price", "price", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("owner", "owner", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("state", "state", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forList("photos", "photos", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public static final String FRAGMENT_DEFINITION = "fragment OUQLItem on OuItem {\n  __typename\n  id\n  title\n  locationName: location_name\n  price\n  owner {\n    __typename\n    id\n  }\n  state\n  photos {\n    __typename\n    uuid\n    images {\n      __typename\n      detail {\n        __typename\n        url\n        width\n        height\n      }\n    }\n  }\n}";

    public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList("OuItem"));

    final String __typename;
    final long id;
    final String title;
    final String locationName;
    final String price;
    final Owner owner;
    final Integer state;
    final List<Photo> photos;

    public OUQLItem(String __typename, long id, String title, String locationName, String price, Owner owner,
            Integer state, List<Photo> photos) {
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        this.id = id;
        this.title = title;
        this.locationName = locationName;
        this.price = price;
        this.owner = owner;
        this.state = state;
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

    public String getLocationName() {
        return this.locationName;
    }

    public String getPrice() {
        return this.price;
    }

    public Owner getOwner() {
        return this.owner;
    }

    public Integer getState() {
        return this.state;
    }

    public List<Photo> getPhotos() {
        return this.photos;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
        return writer -> {
            writer.writeString($responseFields[0], __typename);
            writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
            writer.writeString($responseFields[2], title);
            writer.writeString($responseFields[3], locationName);
            writer.writeString($responseFields[4], price);
            writer.writeObject($responseFields[5], owner != null ? owner.marshaller() : null);
            writer.writeInt($responseFields[6], state);
            writer.writeList($responseFields[7], photos, (list, listItemWriter) -> {
                for (Photo photo : list) {
                    listItemWriter.writeObject(photo.marshaller());
                }
            });
        };
    }

    public static final class Mapper implements ResponseFieldMapper<OUQLItem> {
        final Owner.Mapper ownerFieldMapper = new Owner.Mapper();
        final Photo.Mapper photoFieldMapper = new Photo.Mapper();

        @Override
        public OUQLItem map(ResponseReader reader) {
            final String __typename = reader.readString($responseFields[0]);
            final Long id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
            final String title = reader.readString($responseFields[2]);
            final String locationName = reader.readString($responseFields[3]);
            final String price = reader.readString($responseFields[4]);
            final Owner owner = reader.readObject($responseFields[5], ownerFieldMapper::map);
            final Integer state = reader.readInt($responseFields[6]);
            final List<Photo> photos = reader.readList($responseFields[7],
                listItemReader -> listItemReader.readObject(photoFieldMapper::map));
            return new OUQLItem(__typename, id, title, locationName, price, owner, state, photos);
        }
    }

    public static class Owner {
        static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forCustomType("id", "id", null, false, CustomType.LONG, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;
        final long id;

        public Owner(String __typename, long id) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.id = id;
        }

        public long getId() {
            return this.id;
        }

        public ResponseFieldMarshaller marshaller() {
            return writer -> {
                writer.writeString($responseFields[0], __typename);
                writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
            };
        }

        public static final class Mapper implements ResponseFieldMapper<Owner> {
            @Override
            public Owner map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final Long id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
                return new Owner(__typename, id);
            }
        }
    }

    public static class Photo {
        static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("uuid", "uuid", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forObject("images", "images", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;
        final String uuid;
        final Images images;

        public Photo(String __typename, String uuid, Images images) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.uuid = uuid;
            this.images = images;
        }

        public String getUuid() {
            return this.uuid;
        }

        public Images getImages() {
            return this.images;
        }

        public ResponseFieldMarshaller marshaller() {
            return writer -> {
                writer.writeString($responseFields[0], __typename);
                writer.writeString($responseFields[1], uuid);
                writer.writeObject($responseFields[2], images != null ? images.marshaller() : null);
            };
        }

        public static final class Mapper implements ResponseFieldMapper<Photo> {
            final Images.Mapper imagesFieldMapper = new Images.Mapper();

            @Override
            public Photo map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String uuid = reader.readString($responseFields[1]);
                final Images images = reader.readObject($responseFields[2], imagesFieldMapper::map);
                return new Photo(__typename, uuid, images);
            }
        }
    }

    public static class Images {
        static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forObject("detail", "detail", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;
        final Detail detail;

        public Images(String __typename, Detail detail) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.detail = detail;
        }

        public Detail getDetail() {
            return this.detail;
        }

        public ResponseFieldMarshaller marshaller() {
            return writer -> {
                writer.writeString($responseFields[0], __typename);
                writer.writeObject($responseFields[1], detail != null ? detail.marshaller() : null);
            };
        }

        public static final class Mapper implements ResponseFieldMapper<Images> {
            final Detail.Mapper detailFieldMapper = new Detail.Mapper();

            @Override
            public Images map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final Detail detail = reader.readObject($responseFields[1], detailFieldMapper::map);
                return new Images(__typename, detail);
            }
        }
    }

    public static class Detail {
        static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forInt("width", "width", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forInt("height", "height", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;
        final String url;
        final Integer width;
        final Integer height;

        public Detail(String __typename, String url, Integer width, Integer height) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.url = url;
            this.width = width;
            this.height = height;
        }

        public String getUrl() {
            return this.url;
        }

        public Integer getWidth() {
            return this.width;
        }

        public Integer getHeight() {
            return this.height;
        }

        public ResponseFieldMarshaller marshaller() {
            return writer -> {
                writer.writeString($responseFields[0], __typename);
                writer.writeString($responseFields[1], url);
                writer.writeInt($responseFields[2], width);
                writer.writeInt($responseFields[3], height);
            };
        }

        public static final class Mapper implements ResponseFieldMapper<Detail> {
            @Override
            public Detail map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String url = reader.readString($responseFields[1]);
                final Integer width = reader.readInt($responseFields[2]);
                final Integer height = reader.readInt($responseFields[3]);
                return new Detail(__typename, url, width, height);
            }
        }
    }
}
